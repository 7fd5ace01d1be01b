/*
 * Click handler that closes the pay result screen by finishing MovementPayResultActivity.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class CloseResultClickListener implements View.OnClickListener {
	final MovementPayResultActivity activity;
	
	CloseResultClickListener(MovementPayResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
