/*
 * Error listener that closes the pay activity's loading dialog and shows the received message as a
 * toast.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class WxPayErrorCallback implements ErrorListener {
	final MovementPayActivity activity;
	
	WxPayErrorCallback(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onError(String message) {
    	activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(message);
    }
}
