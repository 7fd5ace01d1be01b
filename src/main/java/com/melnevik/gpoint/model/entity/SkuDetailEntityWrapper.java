/*
 * Types for bookable SKUs. SkuTime groups SkuExt entries under one start time. Each SkuExt carries
 * its dates, stock and a list of SkuFee options, and each SkuFee is one priced fee with its own
 * stock. Unlike most entities, some fields have setters: skus on SkuTime, and buyNum, categoryId,
 * canNotAdd and canNotAddMsg on SkuFee. A caller can therefore regroup SKUs and record a chosen
 * quantity and a blocked state after the data arrives. All three classes are Serializable.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;
import java.util.List;

public class SkuDetailEntityWrapper extends EntityWrapper {

	public static class SkuTime implements Serializable {
		private String startTime;
		private List<SkuExt> skus;

		public String getStartTime() {
			return startTime;
		}

		public List<SkuExt> getSkus() {
			return skus;
		}

		public void setSkus(List<SkuExt> skus) {
			this.skus = skus;
		}
	}

	public static class SkuExt implements Serializable {
		private int skuId;
		private String startTime;
		private String endTime;
		private String endSignDate;
		/**
		 * SKU-level stock, separate from the stock held on each SkuFee.
		 */
		private int stock;
		private List<SkuFee> activitySkuFees;

		public int getSkuId() {
			return skuId;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public String getEndSignDate() {
			return endSignDate;
		}

		public int getStock() {
			return stock;
		}

		public List<SkuFee> getActivitySkuFees() {
			return activitySkuFees;
		}
	}

	public static class SkuFee implements Serializable {
		private String feeName;
		private String feeNote;
		private double price;
		private int unitNum;
		private int stock;
		private int buyNum;
		private int categoryId;
		/**
		 * Defaults to false with a null message until set through the setters.
		 */
		private boolean canNotAdd;
		private String canNotAddMsg;

		public String getFeeName() {
			return feeName;
		}

		public String getFeeNote() {
			return feeNote;
		}

		public double getPrice() {
			return price;
		}

		public int getUnitNum() {
			return unitNum;
		}

		public int getStock() {
			return stock;
		}

		public int getBuyNum() {
			return buyNum;
		}

		public void setBuyNum(int buyNum) {
			this.buyNum = buyNum;
		}

		public void setCategoryId(int categoryId) {
			this.categoryId = categoryId;
		}

		public boolean isCanNotAdd() {
			return canNotAdd;
		}

		public void setCanNotAdd(boolean canNotAdd) {
			this.canNotAdd = canNotAdd;
		}

		public String getCanNotAddMsg() {
			return canNotAddMsg;
		}

		public void setCanNotAddMsg(String canNotAddMsg) {
			this.canNotAddMsg = canNotAddMsg;
		}
	}
}
