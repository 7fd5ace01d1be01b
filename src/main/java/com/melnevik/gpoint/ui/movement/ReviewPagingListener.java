/*
 * Supplies review pages to the paging list view. Each page request asks the data store for the
 * current movement's reviews, and the adapter it creates is also stored on the activity.
 */
package com.melnevik.gpoint.ui.movement;

import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

import java.util.List;

final class ReviewPagingListener implements PagingDataSource {
	final MovementReviewListActivity activity;
	ReviewPagingListener(MovementReviewListActivity movementReviewListActivity) {
		this.activity = movementReviewListActivity;
	}

	@Override
	public void loadPage(Paging paging, DataCallback callback) {
		// Reads activity.movement on every page, so the movement must be set before paging starts.
		// The tag "MovementReviewListActivity" goes with each request.
		AppBootstrap.getInstance().getDataStore().loadReviews(paging, activity.movement.getActivityId() + "", new ReviewListSuccessCallback(this, callback), "MovementReviewListActivity");
	}

	@Override
	public BaseAdapter createAdapter(List list) {
		// Keeps the created adapter on the activity, so the activity can refer to it later.
		this.activity.reviewAdapter = new MovementReviewAdapter(this.activity, list);
		return this.activity.reviewAdapter;
	}
}
