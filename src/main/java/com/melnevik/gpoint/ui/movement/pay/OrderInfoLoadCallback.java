/*
 * Stores the loaded order detail on the activity held by the QrCodeCallback, then calls
 * MovementPayResultActivity.showPayResult for that activity.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.OrderDetailEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class OrderInfoLoadCallback extends ResultCallback
{

    OrderInfoLoadCallback(final QrCodeCallback callback)
    {
        super();
        holder = callback;
    }

    @Override
    public final void onSuccess(final Object data)
    {
        OrderDetailEntityWrapper orderinfoentitywrapper = (OrderDetailEntityWrapper)data;
        // Assigned first so that code reading activity.orderInfo, such as OrderSkuFeeAdapter, sees
        // the loaded order.
        holder.activity.orderInfo = orderinfoentitywrapper.getResult();
        MovementPayResultActivity.showPayResult(holder.activity);
    }


    private QrCodeCallback holder;
}
