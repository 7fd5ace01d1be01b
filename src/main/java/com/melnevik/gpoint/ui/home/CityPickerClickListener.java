/*
 * Opens the city popup when the location area is tapped, by calling HomeFragment.showCityPopup.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;

final class CityPickerClickListener implements android.view.View.OnClickListener {
	final HomeFragment fragment;

	CityPickerClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		HomeFragment.showCityPopup(fragment);
	}
}
