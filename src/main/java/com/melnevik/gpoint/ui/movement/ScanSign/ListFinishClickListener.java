/*
 * Closes the signed list screen from its back button; the activity's finish override adds the
 * closing transition.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.view.View;

final class ListFinishClickListener implements View.OnClickListener {

    final MovementSignedListActivity activity;

    ListFinishClickListener(MovementSignedListActivity movementSignedListActivity) {
        this.activity = movementSignedListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
