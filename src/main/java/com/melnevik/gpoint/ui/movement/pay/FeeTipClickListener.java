/*
 * Click handler for a fee row's tip icon that opens a FeeTipsDialog for that fee, using the list's
 * parent view for its context; the icon is only visible when the fee has a note.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper.SkuFee;

final class FeeTipClickListener implements View.OnClickListener {
	final SkuFeeAdapter adapter;
	final ViewGroup parent;
	final SkuFee fee;
	
	FeeTipClickListener(SkuFeeAdapter adapter, ViewGroup parent, SkuFee fee) {
		this.adapter = adapter;
		this.parent = parent;
		this.fee = fee;
	}

    @Override
    public final void onClick(View v) {
    	new FeeTipsDialog(parent.getContext(), fee).show();
    }
}
