/*
 * Reports the app's version name and builds a device identifier. getDeviceId concatenates the
 * serial number, the telephony device ID and ANDROID_ID, then uppercases them. It hashes the
 * result with CommonUtils.encrypt, uppercases it again and keeps it in deviceIdCache.
 */
package com.melnevik.gpoint.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class DeviceUtils
{
	public static String getVersionName(Context context)
	{
		String versionName = null;
		try
		{
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (pInfo != null)
			{
				versionName = pInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e)
		{
		}
		// Gives "" rather than null when the name is missing.
		return (versionName == null) ? "" : versionName;
	}

	/**
	 * Set on the first computation; later calls return it without touching the context.
	 */
	private static String deviceIdCache = null;

	public static String getDeviceId(Context context)
	{
		if (deviceIdCache != null)
		{
			return deviceIdCache;
		}
		
		String id = SystemPropertyUtils.getSerialNumber();

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		String did = tm.getDeviceId();
		// Empty or null parts become "", so the text "null" never enters the hash input.
		if (TextUtils.isEmpty(did))
		{
			did = "";
		}

		id += did;

		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (TextUtils.isEmpty(androidId))
		{
			androidId = "";
		}
		
		id += androidId;
		id = id.toUpperCase();
		
		try
		{
			id = CommonUtils.encrypt(id).toUpperCase();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		deviceIdCache = id;

		return id;
	}
}
