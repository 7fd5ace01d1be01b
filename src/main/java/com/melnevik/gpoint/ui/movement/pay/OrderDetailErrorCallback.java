/*
 * Error callback for loading order details that shows the message as a toast and then switches the
 * detail screen to its error view.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class OrderDetailErrorCallback implements ErrorListener {
    final MovementOrderDetailActivity activity;

    OrderDetailErrorCallback(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    @Override
    public final void onError(final String s) {
        activity.getApplicationContext();
        UiHelper.showToast(s);
        activity.switcher.showError();
    }
}
