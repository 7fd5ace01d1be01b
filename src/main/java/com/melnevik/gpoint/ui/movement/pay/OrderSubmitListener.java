/*
 * Response callback for submitting an order from the order form. Both outcomes dismiss the loading
 * dialog. On success the created order's number goes to the pay result screen when the order is
 * free, and to the payment screen otherwise; on error the message is shown as a toast.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.CreateOrderEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class OrderSubmitListener extends ResponseCallback<CreateOrderEntityWrapper> {
    final MovementOrderActivity activity;

    OrderSubmitListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onSuccess(final CreateOrderEntityWrapper wrapper) {
        activity.loadingDialog.dismiss();
        if (wrapper.getResult().isIfFree()) {
            MovementPayResultActivity.start(activity, wrapper.getResult().getTno());
        } else {
            // 10 is passed unchanged as the payment screen's second argument.
            MovementPayActivity.start(activity, 10, wrapper.getResult().getTno());
        }
    }

    @Override
    public final void onError(final String s) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(s);
    }
}
