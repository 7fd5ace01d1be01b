/*
 * Closes the sign-in result screen when its scan button is tapped, going through the activity's
 * finish override and its exit transition.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final MovementSignedActivity activity;

    FinishClickListener(MovementSignedActivity movementSignedActivity) {
        this.activity = movementSignedActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
