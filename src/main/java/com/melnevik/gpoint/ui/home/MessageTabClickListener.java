/*
 * Switches the home activity to fragment 2 and logs a "myMessage" event, but only when
 * HomeActivity.canSwitchTab allows it for the tapped view.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class MessageTabClickListener implements android.view.View.OnClickListener {
        final HomeActivity activity;

        MessageTabClickListener(HomeActivity homeactivity) {
            activity = homeactivity;
        }

        @Override
        public void onClick(View view) {
            if (HomeActivity.canSwitchTab(activity, view)) {
                MobclickAgent.onEvent(activity, "myMessage");
                activity.showFragment(2);
            }
        }
}
