/*
 * Handles the save button. It refuses with a toast until the QR image has loaded; otherwise it
 * shows a loading dialog and saves on the thread pool.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.UiHelper;

final class QrSaveClickListener implements View.OnClickListener {
	final MovementQrDialog dialog;
	QrSaveClickListener(MovementQrDialog dialogIn) {
		this.dialog = dialogIn;
	}

	@Override
	public void onClick(View view) {
		if (!dialog.qrLoaded) {
			dialog.getContext();
			UiHelper.showToast("二维码尚未下载完成");
		} else {
			dialog.loadingDialog = LoadingDialog.show(dialog.getContext());
			// Saving runs off the main thread; SaveQrDoneRunnable dismisses the loading dialog
			// afterward.
			AppBootstrap.getInstance().getThreadPool().execute(new SaveQrRunnable(this));
		}
	}
}
