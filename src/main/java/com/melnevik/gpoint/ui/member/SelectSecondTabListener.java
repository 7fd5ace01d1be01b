/*
 * Selects the second tab. When moveIndicator accepts the clicked view, the top layout collapses
 * and fragment 1 is shown.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class SelectSecondTabListener implements View.OnClickListener {
    final UserInfoActivity activity;

    SelectSecondTabListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        if (activity.moveIndicator(v)) {
            activity.dragTopLayout.setCollapsed(true);
            activity.showFragment(1);
        }
    }
}
