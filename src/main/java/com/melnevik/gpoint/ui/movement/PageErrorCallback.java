/*
 * Error listener for movement page loads that forwards the error text unchanged to the paging
 * callback's onFailure.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class PageErrorCallback implements ErrorListener {


	PageErrorCallback(PagingAdapterFactory parent, DataCallback callback){
		this.parent = parent;
		this.callback = callback;
	}
	@Override
	public final void onError(String err) {
		callback.onFailure(err);
	}

	final PagingAdapterFactory parent;
	final DataCallback callback;

}
