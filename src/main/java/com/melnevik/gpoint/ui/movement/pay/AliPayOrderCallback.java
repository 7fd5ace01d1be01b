/*
 * Success callback for an order request that returns Alipay sign parameters. It closes the loading
 * dialog, then posts an AliPayRunnable to the main handler with a 100 ms delay, and that runnable
 * starts the payment from the returned sign info.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.AliOrderParamsEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class AliPayOrderCallback extends ResultCallback {
	final MovementPayActivity activity;
	
	AliPayOrderCallback(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onSuccess(Object result) {
    	// The cast assumes the request delivers an AliOrderParamsEntityWrapper; any other type
    	// throws ClassCastException.
    	final AliOrderParamsEntityWrapper wrapper = (AliOrderParamsEntityWrapper) result;
    	activity.loadingDialog.dismiss();
        AppBootstrap.getInstance().getMainHandler().postDelayed(new AliPayRunnable(this, wrapper), 100L);
    }
}
