/*
 * Error listener that puts the pay screen's view switcher into its error state and shows the
 * received message as a toast.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class PayErrorCallback implements ErrorListener {
	final MovementPayActivity activity;
	
	PayErrorCallback(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onError(String message) {
    	activity.switcher.showError();
        activity.getApplicationContext();
        UiHelper.showToast(message);
    }
}
