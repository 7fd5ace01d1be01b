/*
 * Runs on the main handler after the QR image is saved: it closes the loading dialog, shows a
 * saved toast and dismisses the QR dialog.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.util.UiHelper;

final class SaveQrDoneRunnable implements Runnable {
	final SaveQrRunnable saveRunnable;
	SaveQrDoneRunnable(SaveQrRunnable saveRunnableIn) {
		this.saveRunnable = saveRunnableIn;
	}

	@Override
	public void run() {
		// loadingDialog is set by QrSaveClickListener before this is posted, so it is non-null
		// here.
		saveRunnable.clickListener.dialog.loadingDialog.dismiss();
		saveRunnable.clickListener.dialog.getContext();
		UiHelper.showToast("已保存到相册");
		saveRunnable.clickListener.dialog.dismiss();
	}
}
