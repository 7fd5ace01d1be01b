/*
 * Success path of the register screen's get-code request: it closes the dialog, locks the button,
 * confirms by toast and starts the countdown.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class RegisterCodeSuccessCallback extends ResultCallback {

    final RegisterActivity activity;

    RegisterCodeSuccessCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.loadingDialog.dismiss();
        // The button is disabled first; message 1 then reaches RegisterActivity.updateCountdown
        // through MemberHandler.
        activity.getCodeButton.setEnabled(false);
        activity.getApplicationContext();
        UiHelper.showShortToast("验证码发送成功!");
        activity.countdownHandler.sendEmptyMessage(1);
        // Stores the send time in epoch milliseconds for the activity's own use.
        activity.codeSentTime = System.currentTimeMillis();
    }
}
