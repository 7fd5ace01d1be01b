/*
 * Wraps one MovementInsideWrapper as its result, not a bare Movement as MovementDetailWrapper
 * does.
 */
package com.melnevik.gpoint.model.entity;

public class MovementWrapper extends EntityWrapper {
	private MovementInsideWrapper result;

	public MovementInsideWrapper getResult() {
		return result;
	}

	public void setResult(MovementInsideWrapper result) {
		this.result = result;
	}
}
