/*
 * Back-button listener for the user-info screen; any click finishes the activity.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class UserInfoBackListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoBackListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
