/*
 * Response callback for loading sku details on the order form. On success it stores the result and
 * builds the content; on error it shows the error view and the message as a toast.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.SkuExtEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class SkuLoadListener extends ResponseCallback<SkuExtEntityWrapper> {
    final MovementOrderActivity activity;

    SkuLoadListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onSuccess(final SkuExtEntityWrapper wrapper) {
        // skuExt is stored before setupContent runs, so that code and later SaleClickListener can
        // read it.
        activity.skuExt = wrapper.getResult();
        activity.setupContent(null);
    }

    @Override
    public final void onError(final String s) {
        activity.viewSwitcher.showError();
        activity.getApplicationContext();
        UiHelper.showToast(s);
    }
}
