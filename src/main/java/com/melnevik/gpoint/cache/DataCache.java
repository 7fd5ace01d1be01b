/*
 * Selects the "GpointData" preferences file when PrefsCache's constructor builds this subclass.
 */
package com.melnevik.gpoint.cache;

public final class DataCache extends PrefsCache {

	@Override
	protected final String getPrefsName() {
		return "GpointData";
	}
}
