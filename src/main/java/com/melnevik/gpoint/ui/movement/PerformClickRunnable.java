/*
 * Runnable that calls performClick on the activity's allTab view, so that tab's click listener
 * runs as if the tab had been tapped.
 */
package com.melnevik.gpoint.ui.movement;

final class PerformClickRunnable implements Runnable
{
    final MyJoinListActivity activity;
    
    PerformClickRunnable(final MyJoinListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        this.activity.allTab.performClick();
    }
}
