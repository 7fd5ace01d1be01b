/*
 * Holds order records and a total count in public fields, with no accessors or checks.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class OrderInfoEntityWrapper extends EntityWrapper {

	public static class OrderInfo {
		public int totalCount;
		public int activityId;
		public String bookTime;
		public int buyNum;
		public int buyNum2;
		public int joinId;
		public String mobilephone;
		public String openId;
		public String prepayId;
		public int price;
		public String source;
		public int status;
		public String tradeNo;
		public int userId;
	}

	public static class OrderInfoResult {

		public List<OrderInfo> data;
		/**
		 * This count is separate from data.size() and from each OrderInfo's own totalCount;
		 * nothing here keeps them in step.
		 */
		public int totalCount;

	}

	public OrderInfoResult result;
}
