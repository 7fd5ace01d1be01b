/*
 * First stage of the QR image chain. When the first image finishes loading, it loads the QR code
 * URL from qrInfo into the hidden image with the activity's image options and hands off to
 * QrCodeDrawingCacheListener.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.nostra13.universalimageloader.core.ImageLoader;

final class QrCodeImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final MovementPayResultActivity activity;
	
	QrCodeImageListener(MovementPayResultActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void onLoadingStarted(String imageUri, android.view.View view) {
    }

    // Loads the QR code into the hidden image used for saving
    @Override
    public final void onLoadingComplete(String imageUri, android.view.View view, android.graphics.Bitmap loadedImage) {
        // A failed or cancelled first load never starts this second load, so this chain does not
        // reach markQrShown in that case.
        ImageLoader.getInstance().displayImage(
        		activity.qrInfo.getQrCodeUrl(),
        		activity.hideQrImage,
        	    activity.imageOptions,
        	    new QrCodeDrawingCacheListener(this));
    }

    @Override
    public final void onLoadingCancelled(String imageUri, android.view.View view) {
    }
}
