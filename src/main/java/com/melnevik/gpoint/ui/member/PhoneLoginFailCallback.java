/*
 * Failure path of a phone login request: closes the loading dialog and shows the error in a toast,
 * leaving the screen open so the user can try again.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class PhoneLoginFailCallback implements ErrorListener {

    final PhoneLoginActivity activity;

    PhoneLoginFailCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String msg) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(msg);
    }
}
