/*
 * On a failed QR info request, shows the message and switches the dialog to its error view, whose
 * retry reloads.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class QrInfoErrorCallback implements ErrorListener {
	final MovementQrDialog dialog;
	QrInfoErrorCallback(MovementQrDialog qrDialogIn) {
		this.dialog = qrDialogIn;
	}

	@Override
	public void onError(String msg) {
		dialog.getContext();
		UiHelper.showToast(msg);
		dialog.viewSwitcher.showError();
	}
}
