package com.melnevik.gpoint.ui.movement.pay;

/**
 * Once the hidden image has loaded, this refreshes the drawing cache of the hidden layout.
 */
final class QrCodeDrawingCacheListener implements com.e.a.b.f.a_2 {
	final QrCodeImageListener owner;
	
	QrCodeDrawingCacheListener(QrCodeImageListener owner) {
		this.owner = owner;
	}

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    	owner.activity.hideQrView();
        //先置false,再置true,获取缓存,setDrawingCache('true')是刷新
        owner.activity.hideQrLayout.setDrawingCacheEnabled(false);
        owner.activity.hideQrLayout.setDrawingCacheEnabled(true);
    }

    @Override
    public final void c() {
    }
}
