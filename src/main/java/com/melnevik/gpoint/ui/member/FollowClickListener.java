/*
 * Toggles following on the user-info screen. The current attentionFlag chooses between unfollow
 * and follow, and every click is also logged as an analytics event.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class FollowClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    FollowClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.attentionFlag) {
            activity.unfollow();
        } else {
            activity.follow();
        }
        MobclickAgent.onEvent(activity, "taHomePage_follow");
    }
}
