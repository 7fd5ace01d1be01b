/*
 * Opens the order detail screen for the scanned order, named by the tno in the activity's scan
 * result, which onCreate sets before this listener is attached.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.view.View;

import com.melnevik.gpoint.ui.movement.pay.MovementOrderDetailActivity;

final class OrderDetailClickListener implements View.OnClickListener {

    final MovementSignedActivity activity;

    OrderDetailClickListener(MovementSignedActivity movementSignedActivity) {
        this.activity = movementSignedActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MovementOrderDetailActivity.start(this.activity,
                this.activity.result.getTno());
    }
}
