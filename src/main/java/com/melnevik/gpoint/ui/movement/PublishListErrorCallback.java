/*
 * Failure path of a publish list page request from PublishPagingLoader.loadPage: the message is
 * forwarded to the paging list's DataCallback.onFailure.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class PublishListErrorCallback implements ErrorListener {
	final PublishPagingLoader loader;
	final DataCallback callback;

	PublishListErrorCallback(PublishPagingLoader paramMyPublishListActivity,
			DataCallback paramDataCallback) {
		this.loader = paramMyPublishListActivity;
		this.callback = paramDataCallback;
	}

	public void onError(String paramString) {
		callback.onFailure(paramString);
	}
}
