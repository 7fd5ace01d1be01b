/*
 * Selects the first tab. When moveIndicator accepts the clicked view, the top layout collapses and
 * fragment 0 is shown.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class SelectFirstTabListener implements View.OnClickListener {
    final UserInfoActivity activity;

    SelectFirstTabListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if ((activity.moveIndicator(v))) {
            activity.dragTopLayout.setCollapsed(true);
            activity.showFragment(0);
        }
    }
}
