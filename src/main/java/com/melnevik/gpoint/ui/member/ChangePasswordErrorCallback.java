/*
 * Error handler for the change-password request. It closes the activity's loading dialog first,
 * then shows the error text as a toast.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class ChangePasswordErrorCallback implements ErrorListener {

    final ChangePasswordActivity activity;

    ChangePasswordErrorCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String text) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(text);
    }
}
