/*
 * Success handler for loading the sale list; it receives an untyped result and casts it to
 * SaleEntityWrapper. A null or empty result shows the empty view. Otherwise the content view
 * appears with a new SaleAdapter set on the list.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.SaleEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class SaleListSuccessCallback extends ResultCallback {

    final SaleActivity activity;

    SaleListSuccessCallback(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        SaleEntityWrapper wrapper = (SaleEntityWrapper) result;
        if (wrapper.getResult() != null && wrapper.getResult().size() > 0) {
            activity.switcher.showContent();
            activity.adapter = new SaleAdapter(wrapper.getResult());
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.switcher.showEmpty();
        }
    }
}
