/*
 * Success path of an order page request made by OrderPagingLoader.loadPage.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.UserOrderEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

/**
 * 我的订单数据加载成功监听器
 */
final class OrderListSuccessCallback extends ResultCallback {
	final OrderPagingLoader loader;
	final DataCallback callback;

	OrderListSuccessCallback(OrderPagingLoader paramMyOrderListFragment,
			DataCallback paramDataCallback) {
		this.loader = paramMyOrderListFragment;
		this.callback = paramDataCallback;
	}

	public void onSuccess(Object paramObject) {
		UserOrderEntityWrapper localMovementWrapper = (UserOrderEntityWrapper) paramObject;
		// Hands the page's order data from result.getData to the paging list; the cast requires
		// getMyOrders to deliver a UserOrderEntityWrapper.
		callback.onSuccess(localMovementWrapper.getResult().getData());
	}
}
