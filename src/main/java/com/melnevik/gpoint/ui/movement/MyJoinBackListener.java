/*
 * Back-button click handler that closes MyJoinListActivity by calling finish on it.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class MyJoinBackListener implements View.OnClickListener
{
    final MyJoinListActivity activity;
    
    MyJoinBackListener(final MyJoinListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
