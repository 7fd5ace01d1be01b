/*
 * Holds a list of per-SKU order summaries. Each summary has an activity id, a SKU id, a user
 * count, a total price as a double and a start time as text.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;
import java.util.List;

public class OrderSkuCountEntityWrapper extends EntityWrapper {

	/**
	 * The list is stored and returned as given, so edits to it show through this wrapper; it is
	 * null until set.
	 */
	private List<OrderSkuCount> result;

	public void setResult(List<OrderSkuCount> result) {
		this.result = result;
	}

	public List<OrderSkuCount> getResult() {
		return result;
	}

	/**
	 * This is a non-static inner class, so each OrderSkuCount keeps a reference to an enclosing
	 * OrderSkuCountEntityWrapper and needs one to be created.
	 */
	public class OrderSkuCount implements Serializable {
		private int activityId;
		private int userCount;
		private double totalPrice;
		private String startTime;
		private int skuId;

		public void setActivityId(int activityId) {
			this.activityId = activityId;
		}

		public void setUserCount(int userCount) {
			this.userCount = userCount;
		}

		public void setTotalPrice(double totalPrice) {
			this.totalPrice = totalPrice;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setSkuId(int skuId) {
			this.skuId = skuId;
		}

		public int getActivityId() {
			return activityId;
		}

		public int getUserCount() {
			return userCount;
		}

		public double getTotalPrice() {
			return totalPrice;
		}

		public String getStartTime() {
			return startTime;
		}

		public int getSkuId() {
			return skuId;
		}

	}
}
