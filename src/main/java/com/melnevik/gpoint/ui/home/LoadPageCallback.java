/*
 * Receives a successful movement query for a category page and decides whether its rows go to the
 * paging list's callback or to the no-data list.
 */
package com.melnevik.gpoint.ui.home;

import com.melnevik.gpoint.model.entity.MovementWrapper;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.ui.movement.MovementListAdapter;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class LoadPageCallback extends ResultCallback {
	final CategoryPagingLoader loader;
	final Paging paging;
	final DataCallback pagingCallback;
	LoadPageCallback(CategoryPagingLoader loader, Paging page, DataCallback pagingCallback) {
		this.loader = loader;
		this.paging = page;
		this.pagingCallback = pagingCallback;
	}

	@Override
	public void onSuccess(Object responseObject) {
		MovementWrapper wrapper = (MovementWrapper) responseObject;
		// Only an empty first page switches views: page 1 with a total of 0 fills the no-data list
		// and shows the empty view. Page 2 with a total of 0, or any page with results, goes to
		// the paging callback.
		if (paging.getPage() == 1
				&& wrapper.getResult().getTotalSize() == 0) {
			MovementListAdapter noDataAdapter = new MovementListAdapter(loader.fragment.getActivity(), wrapper.getResult().getData());
			loader.fragment.noDataListView.setAdapter(noDataAdapter);
			loader.fragment.pagingListView.showEmpty();
		} else {
			pagingCallback.onSuccess(wrapper.getResult().getData());
		}
	}
}
