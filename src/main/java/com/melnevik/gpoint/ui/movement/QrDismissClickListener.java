/*
 * Dismisses the QR dialog when its root view is clicked, as MovementQrDialog wires it.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class QrDismissClickListener implements View.OnClickListener {
	final MovementQrDialog dialog;
	QrDismissClickListener(MovementQrDialog dialogIn) {
		this.dialog = dialogIn;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
