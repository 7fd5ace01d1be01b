/*
 * Tab click handler that shows the fragment at index 2 of MyJoinListActivity, but only when
 * selectTab returns true for the clicked view.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class MyJoinEndedTabListener implements View.OnClickListener
{
    final MyJoinListActivity activity;
    
    MyJoinEndedTabListener(final MyJoinListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (MyJoinListActivity.selectTab(this.activity, view)) {
            this.activity.showFragment(2);
        }
    }
}
