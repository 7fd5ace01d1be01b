/*
 * Failure path of an order page request made by OrderPagingLoader.loadPage: the error message is
 * handed to the paging list's DataCallback.onFailure, which ends that page load.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class OrderListErrorCallback implements ErrorListener {
    final OrderPagingLoader loader;
    final DataCallback callback;

    OrderListErrorCallback(OrderPagingLoader paramMyOrderListFragment, DataCallback paramDataCallback) {
        this.loader = paramMyOrderListFragment;
        this.callback = paramDataCallback;
    }

    public void onError(String paramString) {
        this.callback.onFailure(paramString);
    }
}
