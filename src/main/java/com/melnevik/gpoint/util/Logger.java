/*
 * Logs only when AppConstants.BUILD_FLAVOR is at or below the message's Log level, so a value of 4
 * (Log.INFO) drops debug output while info and error still print.
 */
package com.melnevik.gpoint.util;

import android.util.Log;

import com.melnevik.gpoint.model.config.AppConstants;

/**
 * 输出日志信息
 */
public final class Logger
{
	public static void debug(String tag, String message)
	{
		if (AppConstants.BUILD_FLAVOR <= Log.DEBUG)
			Log.d(tag, message);
	}

	public static void info(String tag, String message)
	{
		if (AppConstants.BUILD_FLAVOR <= Log.INFO)
			Log.i(tag, message);
	}

	public static void error(String tag, String message)
	{
		if (AppConstants.BUILD_FLAVOR <= Log.ERROR)
			Log.e(tag, message);
	}
}
