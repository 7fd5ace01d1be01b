/*
 * Key/value pair, fixed at construction, that Analytics.trackEvent copies into an event's
 * parameter map.
 */
package com.melnevik.gpoint.util;

/**
 * 自定义事件的参数类
 */
public final class AnalyticsParam {
	private String key;
	private String value;

	public AnalyticsParam(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public final String getKey() {
		return this.key;
	}

	public final String getValue() {
		return this.value;
	}
}
