/*
 * Error handler for OrderSkuCountActivity requests. It closes the loadingDialog so the screen can
 * be used again and shows the error text as a toast, without setting a result.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class OrderSkuCountErrorCallback implements ErrorListener {

    final OrderSkuCountActivity activity;

    OrderSkuCountErrorCallback(OrderSkuCountActivity ordercountactivity) {
        activity = ordercountactivity;
    }

    @Override
    public final void onError(String errorMessage) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(errorMessage);
    }
}
