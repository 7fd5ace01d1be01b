/*
 * Click handler that closes the pay screen by finishing MovementPayActivity, without setting a
 * result.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final MovementPayActivity activity;
	
	FinishClickListener(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
    	activity.finish();
    }
}
