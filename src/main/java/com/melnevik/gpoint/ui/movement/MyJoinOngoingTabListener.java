/*
 * Tab click handler that shows fragment index 1 of MyJoinListActivity, and does so only when
 * selectTab returns true for the view that was clicked.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class MyJoinOngoingTabListener implements View.OnClickListener
{
    final MyJoinListActivity activity;
    
    MyJoinOngoingTabListener(final MyJoinListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (MyJoinListActivity.selectTab(this.activity, view)) {
            this.activity.showFragment(1);
        }
    }
}
