/*
 * Forwards a tap to the static share popup of the payment result activity it holds.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

/**
 * Opens the share popup of the result screen.
 */
final class ShareClickListener implements View.OnClickListener {
	final MovementPayResultActivity activity;

	ShareClickListener(MovementPayResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
        MovementPayResultActivity.showSharePopup(activity);
    }
}
