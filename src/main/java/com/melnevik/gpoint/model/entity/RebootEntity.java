/*
 * Holds one boolean, false by default, read through isReboot.
 */
package com.melnevik.gpoint.model.entity;

/**
 * 用于返回是否被踢，false：表示没被提，true：表示被踢
 */
public class RebootEntity {
	private boolean reboot;

	public boolean isReboot() {
		return reboot;
	}

	public void setReboot(boolean reboot) {
		this.reboot = reboot;
	}
	
}
