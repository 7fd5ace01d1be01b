/*
 * Opens the movement detail screen for a tapped row of a category's paging list, passing the row's
 * picture view and poster URL for the transition. Taps that CommonUtils.isFastClick flags are
 * ignored.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.movement.MovementDetailActivity;
import com.melnevik.gpoint.ui.widget.pagingListVIew.ItemClickListener;
import com.melnevik.gpoint.util.CommonUtils;

final class PagingItemClickListener implements ItemClickListener {
	final CategoryFragment fragment;
	PagingItemClickListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position) {
		if (!CommonUtils.isFastClick()) {
			// Positions at or past the adapter's count are skipped, so taps on rows outside its
			// items open nothing.
			if (position < adapterView.getAdapter().getCount()) {
				Movement entity = (Movement) adapterView.getAdapter().getItem(position);
				MovementDetailActivity.startWithTransition(fragment.getActivity(), entity.getActivityId() + "",
						view.findViewById(R.id.iv_pic), entity.getPosterUrlFull());
			}
		}
	}
}
