/*
 * Error handler used by the sale screen. It closes the loading dialog and toasts the error text,
 * leaving the list view state unchanged.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class SaleErrorCallback implements ErrorListener {

    final SaleActivity activity;

    SaleErrorCallback(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String text) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(text);
    }
}
