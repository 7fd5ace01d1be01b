/*
 * Wraps one MenuInsideWrapper as its result; result is null until set.
 */
package com.melnevik.gpoint.model.entity;

public class MenuWrapper extends EntityWrapper {
	private MenuInsideWrapper result;

	public MenuInsideWrapper getResult() {
		return result;
	}

	public void setResult(MenuInsideWrapper result) {
		this.result = result;
	}

}
