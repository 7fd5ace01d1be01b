/*
 * Starts a chat with the shown user through startChat, then logs the click as an analytics event.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class PrivateLetterClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    PrivateLetterClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startChat();
        MobclickAgent.onEvent(activity, "taHomePage_privateletter");
    }
}
