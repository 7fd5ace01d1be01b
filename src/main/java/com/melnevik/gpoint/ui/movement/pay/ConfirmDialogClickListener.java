/*
 * Dialog button handler given to the dialog by ConfirmPayClickListener; it ignores which button
 * was pressed and sends the pay request through MovementPayActivity.requestPay.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	final ConfirmPayClickListener owner;
	
	ConfirmDialogClickListener(ConfirmPayClickListener owner) {
		this.owner = owner;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	MovementPayActivity.requestPay(owner.activity);
    }
}
