/*
 * Background step of saving the QR code: it writes the QR layout's drawing cache to the gallery,
 * then posts SaveQrDoneRunnable to the main handler.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.util.ImageUtils;

final class SaveQrRunnable implements Runnable {
	final QrSaveClickListener clickListener;
	SaveQrRunnable(QrSaveClickListener clickListenerIn) {
		this.clickListener = clickListenerIn;
	}

	@Override
	public void run() {
		// Saves the cache that QrImageLoadListener rebuilt after the image loaded, not the image
		// file.
		ImageUtils.saveImageToGallery(clickListener.dialog.getContext(), clickListener.dialog.qrLayout.getDrawingCache());
		AppBootstrap.getInstance().getMainHandler().post(new SaveQrDoneRunnable(this));
	}
}
