/*
 * Background save job that writes the hidden QR layout's drawing cache to the gallery on a pool
 * thread, then posts SaveQrCodeDoneTask to the main handler for the UI updates.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.util.ImageUtils;

final class SaveQrCodeTask implements Runnable {
	final SaveQrCodeClickListener owner;
	
	SaveQrCodeTask(SaveQrCodeClickListener owner) {
		this.owner = owner;
	}

    @Override
    public final void run() {
    	ImageUtils.saveImageToGallery(owner.activity, owner.activity.hideQrLayout.getDrawingCache());
        // Posted once saveImageToGallery returns; the UI work stays on the main thread.
        AppBootstrap.getInstance().getMainHandler().post(new SaveQrCodeDoneTask(this));
    }
}
