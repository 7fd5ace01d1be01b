/*
 * Click handler that builds a new SaveQrCodeClickListener on each tap and forwards the click to
 * it, so this button uses the same save path.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class SaveQrClickListener implements View.OnClickListener {
	final MovementPayResultActivity activity;
	
	SaveQrClickListener(MovementPayResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
    	new SaveQrCodeClickListener(activity).onClick(v);
    }
}
