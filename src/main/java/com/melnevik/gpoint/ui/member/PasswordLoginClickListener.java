package com.melnevik.gpoint.ui.member;

import android.view.View;

/**
 * 密码登录点击。
 */
final class PasswordLoginClickListener implements View.OnClickListener {

    /**
     * Supplies the activity that starts the sign-in screen.
     */
    final LoginLayoutHelper helper;

    PasswordLoginClickListener(LoginLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View v) {
        // Opens password sign-in from the login layout; request code 1 is what LoginActivity checks.
        PhoneLoginActivity.start(helper.activity, 1);
    }
}
