/*
 * Logs a "HomePageQR" event and opens ScanActivity when the home screen's scan icon is tapped.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zbar.lib.ScanActivity;

final class ScanClickListener implements android.view.View.OnClickListener {
	final HomeFragment fragment;
	ScanClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(fragment.getActivity(), "HomePageQR");
		ScanActivity.start(fragment.getActivity());
	}
}
