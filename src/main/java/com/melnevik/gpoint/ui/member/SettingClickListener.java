/*
 * Opens the settings screen from the login layout when its settings button is clicked, using the
 * helper's activity to start it.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.melnevik.gpoint.ui.setting.SettingActivity;

/**
 * 设置按钮点击。
 */
final class SettingClickListener implements View.OnClickListener {

    final LoginLayoutHelper helper;

    SettingClickListener(LoginLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity.start(helper.activity);
    }
}
