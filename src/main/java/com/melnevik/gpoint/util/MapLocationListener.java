package com.melnevik.gpoint.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

/**
 * Shows each fix of the controller's own LocationClient on the location layer; the client asks
 * for bd09ll, so the fix is used as it comes.
 */
final class MapLocationListener implements BDLocationListener {

	final MapController owner;

	MapLocationListener(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// Fixes that arrive while the controller has no map view are dropped.
		if (location == null || owner.mapView == null) {
			return;
		}
		// The fix is also kept on the controller, so the latest one stays reachable. The radius
		// becomes the accuracy circle.
		owner.locationData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(location.getDirection())
				.latitude(location.getLatitude()).longitude(location.getLongitude())
				.build();
		owner.baiduMap.setMyLocationData(owner.locationData);
	}
}
