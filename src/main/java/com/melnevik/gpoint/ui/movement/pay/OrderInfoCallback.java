/*
 * Success callback for the order info request. It stores the result in activity.orderInfo and then
 * redraws the screen through showOrderInfo.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class OrderInfoCallback extends ResultCallback {
	final MovementPayActivity activity;
	
	OrderInfoCallback(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onSuccess(Object result) {
    	OrderInfoWithPromotionEntityWrapper wrapper = (OrderInfoWithPromotionEntityWrapper) result;
    	// Must happen before showOrderInfo; it is also what lets ConfirmPayClickListener open the
    	// confirm dialog.
    	activity.orderInfo = wrapper.getResult();
    	MovementPayActivity.showOrderInfo(activity);
    }
}
