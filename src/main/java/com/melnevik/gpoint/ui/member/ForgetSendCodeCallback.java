/*
 * Runs after the verification code is sent. It disables the send button, toasts a confirmation,
 * starts the countdown by sending message 1 to countdownHandler and records when the code was
 * sent.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class ForgetSendCodeCallback extends ResultCallback {
    final ForgetPasswordActivity activity;

    ForgetSendCodeCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.loadingDialog.dismiss();
        activity.sendCodeButton.setEnabled(false);
        activity.getApplicationContext();
        UiHelper.showShortToast("验证码发送成功!");
        activity.countdownHandler.sendEmptyMessage(1);
        // codeSentTime holds the send moment in epoch milliseconds.
        activity.codeSentTime = System.currentTimeMillis();
    }

}
