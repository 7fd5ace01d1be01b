/*
 * Wraps one JoinedInsideWrapper, itself an EntityWrapper, as its result.
 */
package com.melnevik.gpoint.model.entity;

public class JoinedWrapper extends EntityWrapper {

	private JoinedInsideWrapper result;

	public JoinedInsideWrapper getResult() {
		return result;
	}

	public void setResult(JoinedInsideWrapper result) {
		this.result = result;
	}

}
