/*
 * Handles sending the verification code on the change-phone screen. On success it enables
 * automatic code fill-in, disables the send button, toasts a confirmation, starts the countdown
 * with message 1 and records codeSentTime. On error it only closes the dialog and toasts the text.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class SendCodeCallback extends ResponseCallback {
    final ChangePhoneActivity activity;

    SendCodeCallback(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {

        /**
         * 注册短信变化监听
         */
        activity.registerSmsObserver();

        activity.loadingDialog.dismiss();
        activity.sendCodeButton.setEnabled(false);
        activity.getApplicationContext();
        UiHelper.showShortToast("验证码发送成功!");
        activity.countdownHandler.sendEmptyMessage(1);
        activity.codeSentTime = System.currentTimeMillis();
    }

    @Override
    public final void onError(String text) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showShortToast(text);
    }
}
