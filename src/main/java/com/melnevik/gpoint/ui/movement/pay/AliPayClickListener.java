/*
 * Click handler that calls selectPayType(1) on the pay activity; WechatPayClickListener selects
 * type 0 instead.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class AliPayClickListener implements View.OnClickListener {
	final MovementPayActivity activity;
	
	AliPayClickListener(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
    	activity.selectPayType(1);
    }
}
