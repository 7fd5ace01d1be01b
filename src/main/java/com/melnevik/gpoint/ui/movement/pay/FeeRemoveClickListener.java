/*
 * Click handler for a fee row's remove button. It lowers that fee's buy number and the adapter's
 * running total by one each, reports the new total and redraws the list.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper.SkuFee;

final class FeeRemoveClickListener implements View.OnClickListener {
	final SkuFeeAdapter adapter;
	final SkuFee fee;
	
	FeeRemoveClickListener(SkuFeeAdapter adapter, SkuFee fee) {
		this.adapter = adapter;
		this.fee = fee;
	}

    @Override
    public final void onClick(View v) {
    	// No lower bound is checked here; getView disables the remove button when the buy number
    	// is 0.
    	fee.setBuyNum(fee.getBuyNum() - 1);
    	adapter.selectedCount--;
    	if (adapter.listener != null) {
    		adapter.listener.onCountChanged(adapter.selectedCount);
    	}
    	adapter.notifyDataSetChanged();
    }
}
