/*
 * Wraps one MemberListInsideWrapper as its result, exposed through a getter and setter.
 */
package com.melnevik.gpoint.model.entity;

public class MemberListWrapper extends EntityWrapper {
	private MemberListInsideWrapper result;

	public MemberListInsideWrapper getResult() {
		return result;
	}

	public void setResult(MemberListInsideWrapper result) {
		this.result = result;
	}

}
