/*
 * Click handler that starts loading the order by calling loadOrder on the pay activity.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	final MovementPayActivity activity;
	
	SubmitClickListener(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
    	activity.loadOrder();
    }
}
