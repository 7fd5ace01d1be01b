/*
 * Wraps one SkuExt, the type nested in SkuDetailEntityWrapper, as its result; result is null until
 * set.
 */
package com.melnevik.gpoint.model.entity;

import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper.SkuExt;

public class SkuExtEntityWrapper extends EntityWrapper {
	private SkuExt result;

	public SkuExt getResult() {
		return result;
	}

	public void setResult(SkuExt result) {
		this.result = result;
	}

}
