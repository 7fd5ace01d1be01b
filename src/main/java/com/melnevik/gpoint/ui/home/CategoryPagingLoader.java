/*
 * Data source for a CategoryFragment's paging list. Each page request goes to the movement API
 * with the fragment's city and category. The reply returns through LoadPageCallback or
 * LoadPageErrorCallback, both of which reach the paging list's DataCallback.
 */
package com.melnevik.gpoint.ui.home;

import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.movement.MovementListAdapter;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

import java.util.List;

final class CategoryPagingLoader implements PagingDataSource {
	final CategoryFragment fragment;

	CategoryPagingLoader(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void loadPage(Paging page, DataCallback pagingCallback) {
		// cityId and cateIds are read at call time, so a reload after they change queries the new
		// values.
		AppBootstrap.getInstance().getMovementApi().queryMovements(page, fragment.cityId, null,
				fragment.cateIds, "",
				new LoadPageCallback(this, page, pagingCallback),
				new LoadPageErrorCallback(this, pagingCallback), "HomeCategoryFragment");
	}

	@Override
	public BaseAdapter createAdapter(List movementEntityList) {
		// The adapter is also kept on the fragment, so the fragment holds the one the list is
		// showing.
		fragment.movementAdapter = new MovementListAdapter(fragment.activity, movementEntityList);
		return fragment.movementAdapter;
	}
}
