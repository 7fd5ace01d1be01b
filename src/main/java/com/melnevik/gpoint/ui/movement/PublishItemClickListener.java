/*
 * When a row of MyPublishListActivity's list is tapped, opens the detail screen for that Movement.
 * It passes the activity id as a string, the row's poster view for the transition, and the full
 * poster URL.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.widget.pagingListVIew.ItemClickListener;
import com.melnevik.gpoint.util.CommonUtils;

final class PublishItemClickListener implements ItemClickListener {
	final MyPublishListActivity activity;

	PublishItemClickListener(MyPublishListActivity paramMyPublishListActivity) {
		this.activity = paramMyPublishListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position) {
		if (!CommonUtils.isFastClick()) {
			// Taps at or beyond the adapter's count, and taps that CommonUtils.isFastClick flags,
			// are ignored.
			if (position < parent.getAdapter().getCount()) {
				Movement item = (Movement) parent.getAdapter().getItem(position);

				// Open movement detail.
				MovementDetailActivity.startWithTransition(activity, item
								.getActivityId() + "",
						view.findViewById(R.id.iv_pic), item.getPosterUrlFull());
			}
		}
	}
}
