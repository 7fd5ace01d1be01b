/*
 * Baidu location listener that checks each fix and dispatches it to LocationService's callback and
 * callbacks list.
 */
package com.melnevik.gpoint.model.task;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

final class LocationReceiver implements BDLocationListener
{
	final LocationService service;

	LocationReceiver(LocationService service)
	{
		this.service = service;
	}

	@Override
	public final void onReceiveLocation(BDLocation location)
	{
		// Any latitude or longitude below 1e-7, including 0, counts as a failed fix; the error
		// code passed on is the location type, or 0 when location is null.
		if (location == null || location.getLatitude() < 1e-7
				|| location.getLongitude() < 1e-7)
		{
			for (int i = 0; i < service.callbacks.size(); i++)
			{
				service.callbacks.get(i).onLocationError(
						location == null ? 0 : location.getLocType());
			}

			if (service.callback != null)
				service.callback.onLocationError(
						location != null ? location.getLocType() : 0);
			return;
		}

		// The client is stopped after the first valid fix. The single locate callback is notified
		// before the list, and it is not cleared, so it fires again on the next fix.
		service.lastLocation = location;
		service.stop();

		service.notifyCallback();
		service.notifyListeners();
	}
}
