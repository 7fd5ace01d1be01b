/*
 * Last stage of the QR image chain. After the hidden QR image finishes loading, it marks the QR as
 * shown on the result activity and refreshes the hidden layout's drawing cache, which
 * SaveQrCodeTask reads when it saves the image.
 */
package com.melnevik.gpoint.ui.movement.pay;

final class QrCodeDrawingCacheListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final QrCodeImageListener owner;
	
	QrCodeDrawingCacheListener(QrCodeImageListener owner) {
		this.owner = owner;
	}

    @Override
    public final void onLoadingStarted(String imageUri, android.view.View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, android.view.View view, android.graphics.Bitmap loadedImage) {
    	// Marking happens only after a completed load; the start and cancel events do nothing.
    	MovementPayResultActivity.markQrShown(owner.activity);
        //先置false,再置true,获取缓存,setDrawingCache('true')是刷新
        owner.activity.hideQrLayout.setDrawingCacheEnabled(false);
        owner.activity.hideQrLayout.setDrawingCacheEnabled(true);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, android.view.View view) {
    }
}
