/*
 * Success path of a publish list page request made by PublishPagingLoader.loadPage.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.MovementWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

/**
 * 我的发布数据加载成功监听器
 */
final class PublishListSuccessCallback extends ResultCallback {
	final PublishPagingLoader loader;
	final DataCallback callback;

	PublishListSuccessCallback(PublishPagingLoader paramMyPublishListActivity,
			DataCallback paramDataCallback) {
		this.loader = paramMyPublishListActivity;
		this.callback = paramDataCallback;
	}

	public void onSuccess(Object paramObject) {
		MovementWrapper localMovementWrapper = (MovementWrapper) paramObject;
		// Hands the page's data from result.getData to the paging list; the cast requires
		// getMyPublishList to deliver a MovementWrapper.
		callback.onSuccess(localMovementWrapper.getResult().getData());
	}
}
