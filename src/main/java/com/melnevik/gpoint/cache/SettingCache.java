/*
 * Selects the "GpointSetting" preferences file when PrefsCache's constructor builds this subclass.
 */
package com.melnevik.gpoint.cache;

public final class SettingCache extends PrefsCache {

	@Override
	protected final String getPrefsName() {
		return "GpointSetting";
	}
}
