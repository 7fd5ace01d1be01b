/*
 * Opens the movement detail screen for a row tapped in the no-data list, passing the activity id
 * as text plus the row's picture view and poster URL for the transition. Taps that
 * CommonUtils.isFastClick flags are ignored.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.movement.MovementDetailActivity;
import com.melnevik.gpoint.util.CommonUtils;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryFragment fragment;
	ListItemClickListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (!CommonUtils.isFastClick()) {
			Movement entity = (Movement) adapterView.getAdapter().getItem(position);
			MovementDetailActivity.startWithTransition(fragment.getActivity(), entity.getActivityId() + "",
					view.findViewById(R.id.iv_pic), entity.getPosterUrlFull());
		}
	}
}
