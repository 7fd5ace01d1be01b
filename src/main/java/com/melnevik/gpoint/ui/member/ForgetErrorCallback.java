/*
 * Error handler for the forgot-password requests. It closes the loading dialog and shows the error
 * text as a short toast, leaving the form as it was.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class ForgetErrorCallback implements ErrorListener {
    final ForgetPasswordActivity activity;

    ForgetErrorCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String text) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showShortToast(text);
    }
}
