/*
 * Error handler for loading the sale list. It switches the page to its error view and shows the
 * error text as a toast.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class SaleListErrorCallback implements ErrorListener {

    final SaleActivity activity;

    SaleListErrorCallback(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String text) {
        activity.switcher.showError();
        activity.getApplicationContext();
        UiHelper.showToast(text);
    }
}
