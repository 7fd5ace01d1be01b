/*
 * Click listener that, on any click of its view, asks the user-info screen to query the current
 * follow status.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    ActionClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.queryAttentionStatus();
    }
}
