/*
 * Logs a "homePage_screen" event and opens SearchActivity when the home screen's search icon is
 * tapped.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;

import com.melnevik.gpoint.ui.movement.search.SearchActivity;
import com.umeng.analytics.MobclickAgent;

final class SearchClickListener implements android.view.View.OnClickListener {
	final HomeFragment fragment;
	SearchClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(fragment.getActivity(), "homePage_screen");
		SearchActivity.start(fragment.getActivity());
	}
}
