package com.melnevik.gpoint.ui.movement;

import com.e.a.b.f.a_2;

/**
 * Image load listener. Only the completion callback acts.
 */
final class QrImageLoadListener implements a_2 {
	final MovementQrDialog dialog;
	QrImageLoadListener(MovementQrDialog qrDialogIn) {
		this.dialog = qrDialogIn;
	}

	@Override
	public void a() {
	}

	@Override
	public void b() {
		// Disabling and then re-enabling the cache discards any snapshot taken before the image
		// arrived.
		dialog.qrLoaded = true;
		// 重新生成缓存用于二维码保存
		dialog.qrLayout.setDrawingCacheEnabled(false);
		dialog.qrLayout.setDrawingCacheEnabled(true);
	}

	@Override
	public void c() {
	}
}
