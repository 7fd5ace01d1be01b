/*
 * Retry handler for the QR dialog's error view; it calls loadQrCode again, which shows loading
 * first.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class QrReloadClickListener implements View.OnClickListener {
	final MovementQrDialog dialog;
	QrReloadClickListener(MovementQrDialog dialogIn) {
		this.dialog = dialogIn;
	}

	@Override
	public void onClick(View view) {
		dialog.loadQrCode();
	}
}
