/*
 * Fills the sale list once it has loaded. A non-empty result switches to the content view and
 * installs a new SaleAdapter, while a null or empty result shows the empty view. An error shows
 * the error view and toasts the text.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.SaleEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class SaleListCallback extends ResponseCallback<SaleEntityWrapper> {

    final SaleActivity activity;

    SaleListCallback(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(SaleEntityWrapper wrapper) {
        if (wrapper.getResult() != null && wrapper.getResult().size() > 0) {
            activity.switcher.showContent();
            // The adapter is stored on the activity so that SaleItemClickListener can read
            // entities from it.
            activity.adapter = new SaleAdapter(wrapper.getResult());
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.switcher.showEmpty();
        }
    }

    @Override
    public final void onError(String text) {
        activity.switcher.showError();
        activity.getApplicationContext();
        UiHelper.showToast(text);
    }

}
