/*
 * Lazily created singleton around a Baidu LocationClient. init must come before start or locate;
 * without it start and stop do nothing because client is null. locate stores one callback and
 * starts the client; LocationReceiver then saves the first valid fix in lastLocation, stops the
 * client and notifies that callback and every entry in callbacks. The callback and list are
 * package-private so LocationReceiver can reach them.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

import com.melnevik.gpoint.util.Logger;

/**
 * The Location Service<br>
 * Keeps the last received location and notifies the registered callbacks
 */
public final class LocationService
{
	private static LocationService instance;

	private int state;

	private LocationClient client;
	/**
	 * Built with this at field initialization; it receives results once init registers it with the
	 * client.
	 */
	private BDLocationListener listener = new LocationReceiver(this);

	LocationCallback callback;
	/**
	 * Each entry is told of every valid fix by notifyListeners and of every failed one by
	 * LocationReceiver.
	 */
	List<LocationCallback> callbacks = new ArrayList<LocationCallback>();

	BDLocation lastLocation = null;

	/**
	 * Get the instance
	 */
	public static LocationService getInstance()
	{
		if (instance == null)
		{
			instance = new LocationService();
		}

		return instance;
	}

	/**
	 * Initialize the service
	 */
	public final void init(Context context)
	{

		client = new LocationClient(context);
		client.registerLocationListener(listener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setProdName("gpoint");
		option.setCoorType("gcj02");
		// Requests a fix every 60 seconds while started, in gcj02 coordinates with address and
		// direction info.
		option.setScanSpan(60 * 1000);
		option.setOpenGps(true);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		client.setLocOption(option);
	}

	/**
	 * Start listen the user location
	 */
	public final void start()
	{
		Logger.debug("LocationService", "Start locating...");
		// Does nothing when init was not called or the client is already running, so a locate
		// during an active session only swaps the callback.
		if (client != null && !client.isStarted())
		{
			state = 0;
			client.start();
		}
	}

	/**
	 * Stop the service
	 */
	public final void stop()
	{
		if (client != null && client.isStarted())
		{
			Logger.debug("LocationService", "Stop locating...");
			client.stop();
		}
	}

	/**
	 * Get the last received user location
	 * 
	 * @return BDLocation
	 */
	public final BDLocation getLastLocation()
	{
		// Null until the first valid fix; it keeps the last fix after stop.
		return lastLocation;
	}

	public final void locate(LocationCallback callback)
	{
		// Replaces any earlier callback, so only the latest caller of locate is notified.
		this.callback = callback;

		Logger.debug("LocationService", "Start again locating...");
		this.start();
	}

	public final void notifyListeners()
	{
		for (int i = 0; i < callbacks.size(); i++)
		{
			callbacks.get(i).onLocationReceived(lastLocation);
		}
	}

	public final void notifyCallback()
	{
		if (callback != null)
			callback.onLocationReceived(lastLocation);
	}
}
