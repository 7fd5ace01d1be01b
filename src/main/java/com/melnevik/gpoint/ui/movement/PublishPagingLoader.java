/*
 * Paging data source for MyPublishListActivity. loadPage requests one page of the user's published
 * items and routes the reply to the list's DataCallback; createAdapter builds a MyPublishAdapter,
 * stores it on the activity and attaches a ReviewListListener before returning it.
 */
package com.melnevik.gpoint.ui.movement;

import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

import java.util.List;

/**
 * 我的发布分页数据源
 */
final class PublishPagingLoader implements PagingDataSource {
	final MyPublishListActivity activity;

	PublishPagingLoader(MyPublishListActivity paramMyPublishListActivity) {
		this.activity = paramMyPublishListActivity;
	}

	public void loadPage(Paging paramPaging, DataCallback paramDataCallback) {
		AppBootstrap
				.getInstance()
				.getMovementApi()
				.getMyPublishList(paramPaging,
						new PublishListSuccessCallback(this, paramDataCallback),
						new PublishListErrorCallback(this, paramDataCallback),
						"MyPublishListActivity");
	}

	public BaseAdapter createAdapter(List paramList) {
		// Stored on the activity so the activity keeps a reference to the adapter currently shown.
		activity.adapter = new MyPublishAdapter(activity, paramList);
		activity.adapter.setListener(new ReviewListListener(this));
		return activity.adapter;
	}
}
