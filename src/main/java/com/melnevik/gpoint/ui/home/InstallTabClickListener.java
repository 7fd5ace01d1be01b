/*
 * Switches the home activity to fragment 1 and logs a "MyInstall" event, but only when
 * HomeActivity.canSwitchTab allows it for the tapped view.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class InstallTabClickListener implements android.view.View.OnClickListener {
        final HomeActivity activity;

        InstallTabClickListener(HomeActivity homeactivity) {
            activity = homeactivity;
        }

        @Override
        public void onClick(View view) {
            if (HomeActivity.canSwitchTab(activity, view)) {
                MobclickAgent.onEvent(activity, "MyInstall");
                activity.showFragment(1);
            }
        }
}
