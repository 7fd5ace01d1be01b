/*
 * Gate for the login/register button: login runs only while the agreement box is ticked; otherwise
 * a toast asks the user to accept the user agreement.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.melnevik.gpoint.util.UiHelper;

/**
 * 登录/注册按钮点击。
 */
final class LoginClickListener implements View.OnClickListener {

    final LoginLayoutHelper helper;

    LoginClickListener(LoginLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View v) {
        // agreed is toggled by AgreeCheckListener.
        if (helper.agreed) {
            helper.login();
        } else {
            helper.activity.getApplicationContext();
            UiHelper.showToast("请阅读并同意接受《天生玩家用户协议》");
        }
    }
}
