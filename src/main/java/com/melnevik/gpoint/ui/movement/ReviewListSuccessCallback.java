/*
 * Adapts the review API response to the paging list's DataCallback. A success passes along the
 * page's data list, and an error passes along its message.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.ActivityAppraiseEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class ReviewListSuccessCallback extends ResponseCallback<ActivityAppraiseEntityWrapper> {
	final ReviewPagingListener parent;
	final DataCallback callback;

	ReviewListSuccessCallback(ReviewPagingListener reviewPagingListener, DataCallback dataCallback) {
		this.parent = reviewPagingListener;
		this.callback = dataCallback;
	}

	@Override
	public void onSuccess(ActivityAppraiseEntityWrapper resp) {
		// Assumes resp and its result are non-null; the list from getData goes straight to the
		// paging view.
		this.callback.onSuccess(resp.getResult().getData());
	}

	@Override
	public void onError(String msg) {
		this.callback.onFailure(msg);
	}
}
