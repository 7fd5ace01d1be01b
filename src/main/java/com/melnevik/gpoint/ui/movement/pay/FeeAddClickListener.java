/*
 * Click handler for a fee row's add button; SkuFeeAdapter.increaseBuyNum applies the can-not-add
 * check, updates the counts and redraws the list.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper.SkuFee;

final class FeeAddClickListener implements View.OnClickListener {
	final SkuFeeAdapter adapter;
	final SkuFee fee;
	
	FeeAddClickListener(SkuFeeAdapter adapter, SkuFee fee) {
		this.adapter = adapter;
		this.fee = fee;
	}

    @Override
    public final void onClick(View v) {
    	adapter.increaseBuyNum(fee);
    }
}
