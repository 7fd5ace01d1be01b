/*
 * Forwards the error code of a failed category page fetch to the paging list's DataCallback
 * through onFailure, with no other handling.
 */
package com.melnevik.gpoint.ui.home;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class LoadPageErrorCallback implements ErrorListener {
	final CategoryPagingLoader loader;
	final DataCallback pagingCallback;

	LoadPageErrorCallback(CategoryPagingLoader loader, DataCallback pagingCallback) {
		this.loader = loader;
		this.pagingCallback = pagingCallback;
	}

	@Override
	public void onError(String errorCode) {
		pagingCallback.onFailure(errorCode);
	}
}
