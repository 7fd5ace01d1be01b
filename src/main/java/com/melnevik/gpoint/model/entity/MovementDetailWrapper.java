/*
 * Wraps a single Movement as its result, unlike MovementWrapper, which wraps
 * MovementInsideWrapper.
 */
package com.melnevik.gpoint.model.entity;

public class MovementDetailWrapper extends EntityWrapper {
	private Movement result;

	public Movement getResult() {
		return result;
	}

	public void setResult(Movement result) {
		this.result = result;
	}
}
