/*
 * Handles the confirm-pay tap by showing a confirmation dialog with the activity's refund message
 * before any pay request is sent.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;

final class ConfirmPayClickListener implements View.OnClickListener {
	final MovementPayActivity activity;
	
	ConfirmPayClickListener(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
        // When CommonUtils.isFastClick reports a rapid repeat tap, the tap is dropped.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // orderInfo is filled by OrderInfoCallback; until it arrives the tap does nothing.
        if (activity.orderInfo != null) {
            UiHelper.showConfirmDialog(activity, activity.refundMsg, new ConfirmDialogClickListener(this));
        }
    }
}
