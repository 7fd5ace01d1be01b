/*
 * Opens MovementDetailActivity for the tapped movement, passing its activity id as a string, the
 * row's poster view for the transition, and the poster URL. Taps that come too soon after another
 * are dropped by CommonUtils.isFastClick.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.CommonUtils;

final class MyPublishItemClickListener implements AdapterView.OnItemClickListener {
	final MyPublishFragment fragment;

	MyPublishItemClickListener(MyPublishFragment mypublishfragment) {
		fragment = mypublishfragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// The footer row's position equals movements.size(), so the bound check skips it.
		if (!CommonUtils.isFastClick() && i < fragment.movements.size()) {
			MovementDetailActivity.startWithTransition(fragment.activity,
					(new StringBuilder()).append(fragment.movements.get(i).getActivityId())
							.toString(), view.findViewById(R.id.iv_pic),
					fragment.movements.get(i).getPosterUrlFull());
		}
	}
}
