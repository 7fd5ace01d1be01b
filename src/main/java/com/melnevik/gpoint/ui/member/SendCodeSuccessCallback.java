/*
 * Success path of the login helper's send-code request.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

/**
 * 发送验证码成功回调处理 。
 */
final class SendCodeSuccessCallback extends ResultCallback {

    final LoginLayoutHelper helper;

    SendCodeSuccessCallback(LoginLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onSuccess(Object result) {
        // The SMS observer is registered only once the server confirms the send, so the inbox is
        // watched only for a code that is on its way.
        this.helper.registerSmsObserver(); //注册短信观察者
        this.helper.loadingDialog.dismiss();
        this.helper.activity.getApplicationContext();
        UiHelper.showShortToast("验证码发送成功!");

        //开始验证码获取限制倒计时
        helper.startCountdown();
    }
}
