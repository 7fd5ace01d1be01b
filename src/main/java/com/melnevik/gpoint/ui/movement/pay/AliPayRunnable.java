/*
 * Deferred main-thread step, posted by AliPayOrderCallback, that passes the returned sign info and
 * the owning pay activity to MovementPayActivity.startAliPay.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.AliOrderParamsEntityWrapper;

final class AliPayRunnable implements Runnable {
	final AliPayOrderCallback owner;
	final AliOrderParamsEntityWrapper wrapper;
	
	AliPayRunnable(AliPayOrderCallback owner, AliOrderParamsEntityWrapper wrapper) {
		this.owner = owner;
		this.wrapper = wrapper;
	}

    @Override
    public final void run() {
        // A missing result or missing sign info makes this a silent no-op, with no toast or error
        // shown.
        if (wrapper.getResult() != null && wrapper.getResult().getPaySignInfo() != null) {
            AliOrderParamsEntityWrapper.PaySignInfo info = wrapper.getResult().getPaySignInfo();
            MovementPayActivity.startAliPay(owner.activity, info);
        }
    }
}
