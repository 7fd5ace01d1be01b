/*
 * Applies a city picked from the popup list. It closes the popup and copies the city's id and name
 * into HomeFragment, the shared app state and the saved settings. It then shows the name, rebuilds
 * the category pages for the new city and logs a "home_city" event.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.CityEntity;
import com.melnevik.gpoint.util.Analytics;
import com.melnevik.gpoint.util.AnalyticsParam;
import com.melnevik.gpoint.cache.SettingCache;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment owner;
	final CitySelectAdapter cityAdapter;
	CityItemClickListener(HomeFragment owner, CitySelectAdapter cityAdapter) {
		this.owner = owner;
		this.cityAdapter = cityAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		owner.cityPopup.dismiss();
		CityEntity city = cityAdapter.getCity(position);
		// Set before loadCategories, because the pager adapter passes the owner's cityId to each
		// page it creates.
		owner.cityId = city.getCityId();
		owner.cityName = city.getCityName();
		AppState.getInstance().getMainUiData().setCityId(owner.cityId);
		AppState.getInstance().getMainUiData().setCityName(owner.cityName);
		owner.cityText.setText(owner.cityName);
		// Saved so that HomeFragment reads this city back from SettingCache when it next starts.
		SettingCache.getInstance().putValue("cityId", "" + owner.cityId);
		SettingCache.getInstance().putValue("cityName", owner.cityName);
		owner.cityId = owner.cityId;
		owner.loadCategories();
		Analytics.trackEvent(owner.getActivity(), "home_city", new AnalyticsParam("cityId", owner.cityId));
	}
}
