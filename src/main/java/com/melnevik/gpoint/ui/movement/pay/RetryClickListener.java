/*
 * Click handler that reloads the pay result by calling loadPayResult on the result activity.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final MovementPayResultActivity activity;
	
	RetryClickListener(MovementPayResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
    	activity.loadPayResult();
    }
}
