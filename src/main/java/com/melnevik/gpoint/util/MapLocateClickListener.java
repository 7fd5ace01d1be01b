/*
 * Handles the map's locate button. Before any fix is known it only shows a "locating" toast;
 * otherwise it switches the location layer to FOLLOWING mode so the camera tracks the user.
 */
package com.melnevik.gpoint.util;

import android.view.View;

import com.baidu.mapapi.map.MyLocationConfiguration;

final class MapLocateClickListener implements View.OnClickListener {

	final MapController owner;

	MapLocateClickListener(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.locationData == null) {
			owner.mapView.getContext();
			UiHelper.showToast("正在定位中");
		} else {
			owner.baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
					MyLocationConfiguration.LocationMode.FOLLOWING,
					true, null));
		}
	}
}
