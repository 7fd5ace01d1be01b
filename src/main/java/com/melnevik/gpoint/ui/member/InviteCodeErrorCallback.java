/*
 * Failure path of the invite-info request. It switches the invite screen's view switcher to its
 * error state and shows the received error string as a toast.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class InviteCodeErrorCallback implements ErrorListener {

    final InviteActivity activity;

    InviteCodeErrorCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String errorCode) {
        activity.switcher.showError();
        activity.getApplicationContext();
        UiHelper.showToast(errorCode);
    }
}
