/*
 * Wraps one RebootEntity as its result; result is null until setResult is called.
 */
package com.melnevik.gpoint.model.entity;

public class RebootEntityWrapper extends EntityWrapper {
	private RebootEntity result;

	public RebootEntity getResult() {
		return result;
	}

	public void setResult(RebootEntity result) {
		this.result = result;
	}

}
