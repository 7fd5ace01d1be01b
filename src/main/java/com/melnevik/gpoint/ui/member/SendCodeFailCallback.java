/*
 * Failure path of the login helper's send-code request: it closes the dialog, resets the get-code
 * button and shows the error as a short toast.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

/**
 * 发送验证码失败回调处理。
 */
final class SendCodeFailCallback implements ErrorListener {

    final LoginLayoutHelper helper;

    SendCodeFailCallback(LoginLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onError(String msg) {
        this.helper.loadingDialog.dismiss();
        // The button is re-enabled and its label restored, so the user can request a code again at
        // once without a countdown.
        this.helper.getCodeText.setEnabled(true);
        this.helper.getCodeText.setText("获取验证码");
        this.helper.activity.getApplicationContext();
        UiHelper.showShortToast(msg);
    }
}
