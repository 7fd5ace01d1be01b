/*
 * Success callback for loading an order's details: it stores the returned order info on the detail
 * screen and asks the screen to display it.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.OrderDetailEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class OrderDetailCallback extends ResultCallback {
    final MovementOrderDetailActivity activity;

    OrderDetailCallback(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    @Override
    public final void onSuccess(final Object obj) {
        // obj must be an OrderDetailEntityWrapper, or the cast throws.
        final OrderDetailEntityWrapper orderinfoentitywrapper2 = (OrderDetailEntityWrapper) obj;
        // orderInfo is replaced before showOrderDetail runs. OrderFeeAdapter, OrderMemberAdapter
        // and the detail click listeners all read this field.
        activity.orderInfo = orderinfoentitywrapper2.getResult();
        MovementOrderDetailActivity.showOrderDetail(activity);
    }
}
