/*
 * Click handler that finishes MovementCancelActivity without setting any result here, so nothing
 * is submitted.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class CancelCloseClickListener implements View.OnClickListener {
    final MovementCancelActivity activity;

    CancelCloseClickListener(MovementCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View v) {
        activity.finish();
    }
}
