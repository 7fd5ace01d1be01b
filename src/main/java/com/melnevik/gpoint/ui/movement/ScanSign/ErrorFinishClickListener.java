/*
 * Closes the sign-in error screen when its OK button is tapped, going through the activity's
 * finish override and its exit transition.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.view.View;

final class ErrorFinishClickListener implements View.OnClickListener {

    final MovementSignedErrorActivity activity;

    ErrorFinishClickListener(MovementSignedErrorActivity errorActivity) {
        this.activity = errorActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
