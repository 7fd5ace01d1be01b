/*
 * Holds the result of an order lookup as a single OrderInfo. That object carries the order's
 * activity, poster and share links, trade number, status text, price, times, phone, remark and
 * tips. It also carries three nested lists: the people on the order, the fee lines bought and the
 * promotion titles. Every class here has getters only, so values are read as received and never
 * changed. Fields shared by all responses come from EntityWrapper.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class OrderInfoWithPromotionEntityWrapper extends EntityWrapper {
	private OrderInfo result;

	public OrderInfo getResult() {
		return result;
	}

	public static class OrderInfo {
		private int activityId;
		private String activityName;
		private String posterUrl;
		private String shareUrl;
		private String tradeNo;
		private String statusName;
		/**
		 * Order amount as a double, kept apart from the per-line prices in orderSkufees.
		 */
		private double price;
		private String startTime;
		private String endTime;
		private String payTime;
		/**
		 * An int, unlike startTime, endTime and payTime, which are kept as strings.
		 */
		private int endRefundTime;
		private String refundText;
		private String mobilephone;
		private String remark;
		private String tips;
		/**
		 * The three lists are null until filled, so check them before iterating.
		 */
		private List<OrderMember> orderMembers;
		private List<OrderSkuFee> orderSkufees;
		private List<OrderPromotion> orderPromotions;

		public int getActivityId() {
			return activityId;
		}

		public String getActivityName() {
			return activityName;
		}

		public String getPosterUrl() {
			return posterUrl;
		}

		public String getShareUrl() {
			return shareUrl;
		}

		public String getTradeNo() {
			return tradeNo;
		}

		public String getStatusName() {
			return statusName;
		}

		public double getPrice() {
			return price;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public String getPayTime() {
			return payTime;
		}

		public int getEndRefundTime() {
			return endRefundTime;
		}

		public String getRefundText() {
			return refundText;
		}

		public String getMobilephone() {
			return mobilephone;
		}

		public String getRemark() {
			return remark;
		}

		public String getTips() {
			return tips;
		}

		public List<OrderMember> getOrderMembers() {
			return orderMembers;
		}

		public List<OrderSkuFee> getOrderSkufees() {
			return orderSkufees;
		}

		public List<OrderPromotion> getOrderPromotions() {
			return orderPromotions;
		}

		public static class OrderMember {
			private String name;
			private String idcard;

			public String getName() {
				return name;
			}

			public String getIdcard() {
				return idcard;
			}
		}

		public static class OrderSkuFee {
			private String feeName;
			private double price;
			/**
			 * Count of this fee line, read beside its own price.
			 */
			private int buyNum;

			public String getFeeName() {
				return feeName;
			}

			public double getPrice() {
				return price;
			}

			public int getBuyNum() {
				return buyNum;
			}
		}

		public static class OrderPromotion {
			private String title;

			public String getTitle() {
				return title;
			}
		}
	}
}
