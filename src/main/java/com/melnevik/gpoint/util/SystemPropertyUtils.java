/*
 * Reads the ro.serialno property by calling the non-public android.os.SystemProperties.get through
 * reflection, with "unknown" as the default. An exception or an empty value gives "", so the
 * result is never null.
 */
package com.melnevik.gpoint.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

public final class SystemPropertyUtils
{
	public static String getSerialNumber()
	{
		String securityNumber = "";
		try
		{
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			securityNumber = (String) (get.invoke(c, "ro.serialno", "unknown"));
		} catch (Exception e)
		{
		}

		if (TextUtils.isEmpty(securityNumber))
		{
			securityNumber = "";
		}

		return securityNumber;
	}
}
