/*
 * Sends a custom Umeng event with its parameters flattened into a string map.
 */
package com.melnevik.gpoint.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 友盟统计
 */
public final class Analytics {

	/**
	 * 自定义事件
	 */
	public static void trackEvent(Context context, String eventId,
			AnalyticsParam... params) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		// A later param with a repeated key overwrites the earlier one, and calling with no params
		// sends an empty map.
		for (int index = 0, length = params.length; index <= length - 1; index++) {
			AnalyticsParam param = params[index];
			paramsMap.put(param.getKey(), param.getValue());
		}
		MobclickAgent.onEvent(context, eventId, paramsMap);
	}
}
