/*
 * Switches to the not-signed list, fragment index 0, when its tab is tapped; tapping the tab
 * already selected makes selectTab return false, and nothing is shown again.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.view.View;

final class NotSignedTabClickListener implements View.OnClickListener {

    final MovementSignedListActivity activity;

    NotSignedTabClickListener(MovementSignedListActivity movementSignedListActivity) {
        this.activity = movementSignedListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (MovementSignedListActivity.selectTab(this.activity, view)) {
            this.activity.showFragment(0);
        }
    }
}
