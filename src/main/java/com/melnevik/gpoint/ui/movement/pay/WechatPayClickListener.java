/*
 * Click handler that calls selectPayType(0) on the pay activity; AliPayClickListener selects type
 * 1 instead.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class WechatPayClickListener implements View.OnClickListener {
	final MovementPayActivity activity;
	
	WechatPayClickListener(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
    	activity.selectPayType(0);
    }
}
