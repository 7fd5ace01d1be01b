package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.UserOrderEntityWrapper;

/**
 * Handles the order row buttons. Note that onRefund is wired to the QR button, and cancel serves
 * both cancelling an unpaid order and requesting a refund for a paid one.
 */
public interface OrderActionListener {
	/**
	 * 点击支付按钮
	 * @param order
     */
	void onPay(UserOrderEntityWrapper.UserOrderEntity.Order order);

	/**
	 * 点击 评论按钮
	 * @param order
     */
	void onReview(UserOrderEntityWrapper.UserOrderEntity.Order order);

	/**
	 * 查看详情
	 * @param order
     */
	void onDetail(UserOrderEntityWrapper.UserOrderEntity.Order order);

	/**
	 * 取消
	 * @param order
     */
	void cancel(UserOrderEntityWrapper.UserOrderEntity.Order order);

	/**
	 * 点击二维码按钮
	 * @param order
     */
	void onRefund(UserOrderEntityWrapper.UserOrderEntity.Order order);
}
