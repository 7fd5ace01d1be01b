/*
 * Wraps a single UserInfo as the result of a response.
 */
package com.melnevik.gpoint.model.entity;

public class UserInfoEntityWrapper extends EntityWrapper {
	private UserInfo result;

	public UserInfo getResult() {
		return result;
	}
}
