/*
 * Wraps one OrderInfo from OrderInfoWithPromotionEntityWrapper. That type is distinct from
 * OrderInfoEntityWrapper.OrderInfo despite the shared name.
 */
package com.melnevik.gpoint.model.entity;

import com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper.OrderInfo;

public class OrderDetailEntityWrapper extends EntityWrapper {
	private OrderInfo result;

	public OrderInfo getResult() {
		return result;
	}

	public void setResult(OrderInfo result) {
		this.result = result;
	}
}
