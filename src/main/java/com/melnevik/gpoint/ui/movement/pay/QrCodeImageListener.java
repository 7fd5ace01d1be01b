package com.melnevik.gpoint.ui.movement.pay;

import com.e.a.b.f_2;

/**
 * Listener for the visible QR image load, which chains a second load into the hidden layout.
 */
final class QrCodeImageListener implements com.e.a.b.f.a_2 {
	final MovementPayResultActivity activity;
	
	QrCodeImageListener(MovementPayResultActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void a() {
    }

    // Loads the QR code into the hidden image used for saving
    @Override
    public final void b() {
        // The same URL and options are loaded into hideQrImage so the hidden layout can be
        // captured for saving.
        f_2.a().a(
        		activity.qrInfo.getQrCodeUrl(),
        		activity.hideQrImage,
        	    activity.imageOptions,
        	    new QrCodeDrawingCacheListener(this));
    }

    @Override
    public final void c() {
    }
}
