/*
 * Tracks the QR image load for the dialog. On success it sets qrLoaded and rebuilds the QR
 * layout's drawing cache, which SaveQrRunnable later saves. A failed or cancelled load does
 * nothing, so qrLoaded stays false and save keeps refusing.
 */
package com.melnevik.gpoint.ui.movement;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class QrImageLoadListener extends SimpleImageLoadingListener {
	final MovementQrDialog dialog;
	QrImageLoadListener(MovementQrDialog qrDialogIn) {
		this.dialog = qrDialogIn;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		dialog.qrLoaded = true;
		// 重新生成缓存用于二维码保存
		dialog.qrLayout.setDrawingCacheEnabled(false);
		dialog.qrLayout.setDrawingCacheEnabled(true);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
