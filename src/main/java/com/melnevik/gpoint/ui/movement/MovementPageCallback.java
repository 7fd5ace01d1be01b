/*
 * Turns a movement page response into updates for MovementListActivity's list. The response either
 * replaces the list's adapter directly or is handed to the paging callback supplied by the paging
 * list view.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.MovementWrapper;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class MovementPageCallback extends ResultCallback {

	MovementPageCallback(PagingAdapterFactory parent, Paging paging,final DataCallback callback){
		this.parent = parent;
		this.paging = paging;
		this.callback = callback;
	}

	@Override
	public final void onSuccess(Object obj) {
		MovementWrapper wrapper = (MovementWrapper) obj;
		// An empty first page replaces the adapter and resets the paging list.
		if (paging.getPage() == 1
				&& wrapper.getResult().getTotalSize() == 0) {
			final MovementListAdapter adapter = new MovementListAdapter(
					parent.activity, wrapper.getResult().getData());
			parent.activity.listView.setAdapter(adapter);
			parent.activity.pagingListView.reset();
		} else {
			// Later pages, and a first page that has results, go through DataCallback so the
			// paging list view handles them.
			callback.onSuccess(wrapper.getResult()
					.getData());
		}
	}

	final PagingAdapterFactory parent;
	final Paging paging;
	final DataCallback callback;

}
