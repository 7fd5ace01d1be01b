/*
 * Receives location results; subclasses must handle a fix, while onLocationError is optional and
 * ignores the code by default.
 */
package com.melnevik.gpoint.model.task;

import com.baidu.location.BDLocation;

public abstract class LocationCallback
{
	public abstract void onLocationReceived(BDLocation location);

	public void onLocationError(int errorCode)
	{
	}
}
