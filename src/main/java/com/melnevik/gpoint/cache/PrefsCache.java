/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. Subclasses choose
 * the file name through getPrefsName, which the constructor reads. Writes use commit, so they
 * reach disk before the call returns.
 */
package com.melnevik.gpoint.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnevik.gpoint.model.AppBootstrap;

/**
 * SharedPreferences 缓存
 */
public class PrefsCache {

	private static PrefsCache instance;
	
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	
	/**
	 * Always constructs a base PrefsCache, so calling this through a subclass still returns the
	 * "Gpoint" store.
	 */
	public static PrefsCache getInstance() {
		if (instance == null) {
			instance = new PrefsCache();
		}
		return instance;
	}

	protected PrefsCache() {
		prefs = AppBootstrap.getInstance().getContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
	}
	
	protected String getPrefsName() {
		return "Gpoint";
	}
	
	/**
	 * 存盘一些共享变量
	 */
	public final void putValue(String key, String value) {
		PrefsCache.getInstance();
		editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 获取默认SharePreference下的共享变量
	 */
	public final String getValue(String key) {
		PrefsCache.getInstance();
		// Missing keys come back as an empty string rather than null.
		return prefs.getString(key, "");
	}
	
	public final String getValueOrDefault(String key, String defaultValue) {
		PrefsCache.getInstance();
		return prefs.getString(key, defaultValue);
	}
	
	public final int getIntValue(String key) {
		PrefsCache.getInstance();
		return prefs.getInt(key, 0);
	}
	
	public final void markShown(String key) {
		PrefsCache.getInstance();
		editor = prefs.edit();
		// Stores the int 2, which getIntValue then returns in place of its default 0.
		editor.putInt(key, 2);
		editor.commit();
	}
}
