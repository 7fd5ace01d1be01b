/*
 * Holds one boolean flag from a parsed reply, false unless a value was set into it.
 */
package com.melnevik.gpoint.model.entity;

public class EnabledInsideWrapper {
	private boolean enabled;

	public boolean isEnabled() {
		return enabled;
	}
}
