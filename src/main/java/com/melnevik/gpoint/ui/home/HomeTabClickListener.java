/*
 * Switches the home activity to fragment 0 and logs a "homepage" event, but only when
 * HomeActivity.canSwitchTab allows it for the tapped view.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class HomeTabClickListener implements android.view.View.OnClickListener {
        final HomeActivity activity;

        HomeTabClickListener(HomeActivity homeactivity) {
            activity = homeactivity;
        }

        @Override
        public void onClick(View view) {
            if (HomeActivity.canSwitchTab(activity, view)) {
                MobclickAgent.onEvent(activity, "homepage");
                activity.showFragment(0);
            }
        }
}
