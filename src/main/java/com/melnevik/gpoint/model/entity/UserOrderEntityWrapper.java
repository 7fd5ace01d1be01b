/*
 * Wraps the user's orders as a list of Order entries. Each entry has ids, activity name and
 * poster, start time, quantity, price, trade number, status, review flag and refund fields. Order
 * is Serializable, and every field is read through a getter.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;
import java.util.List;

public class UserOrderEntityWrapper extends EntityWrapper {
	private UserOrderEntity result;

	public UserOrderEntity getResult() {
		return result;
	}

	public static class UserOrderEntity {
		private List<Order> data;

		public List<Order> getData() {
			return data;
		}

		public static class Order implements Serializable {
			private int orderId;
			private int activityId;
			private String activityName;
			private String posterUrl;
			private String startTime;
			private int buyNum;
			private double price;
			private String tradeNo;
			/**
			 * Numeric status, with statusName as its display text. The two are kept side by side,
			 * not derived from each other.
			 */
			private int status;
			private String statusName;
			/**
			 * An int flag rather than a boolean. Its values are not interpreted here.
			 */
			private int ifAppraise;
			/**
			 * An int, like the same field in OrderInfoWithPromotionEntityWrapper, while startTime
			 * is a string.
			 */
			private int endRefundTime;
			private String refundText;

			public int getOrderId() {
				return orderId;
			}

			public int getActivityId() {
				return activityId;
			}

			public String getActivityName() {
				return activityName;
			}

			public String getPosterUrl() {
				return posterUrl;
			}

			public String getStartTime() {
				return startTime;
			}

			public int getBuyNum() {
				return buyNum;
			}

			public double getPrice() {
				return price;
			}

			public String getTradeNo() {
				return tradeNo;
			}

			public int getStatus() {
				return status;
			}

			public String getStatusName() {
				return statusName;
			}

			public int getIfAppraise() {
				return ifAppraise;
			}

			public int getEndRefundTime() {
				return endRefundTime;
			}

			public String getRefundText() {
				return refundText;
			}
		}
	}
}
