/*
 * Tab click handler: when MyJoinListActivity.selectTab accepts the clicked view, it shows the
 * fragment at index 0; the other tab listeners use 1 and 2.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class MyJoinAllTabListener implements View.OnClickListener
{
    final MyJoinListActivity activity;
    
    MyJoinAllTabListener(final MyJoinListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (MyJoinListActivity.selectTab(this.activity, view)) {
            this.activity.showFragment(0);
        }
    }
}
