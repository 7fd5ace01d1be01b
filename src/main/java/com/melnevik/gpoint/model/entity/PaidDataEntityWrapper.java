/*
 * Holds one activity's payment summary: counts of paid and not-paid orders, a paid ticket count, a
 * paid amount, the stock, a name, and a start and end time. Every value is set and read directly,
 * and none is computed from another here.
 */
package com.melnevik.gpoint.model.entity;

public class PaidDataEntityWrapper extends EntityWrapper {
	private PaidDataEntity result;

	public void setResult(PaidDataEntity result) {
		this.result = result;
	}

	public PaidDataEntity getResult() {
		return result;
	}

	public static class PaidDataEntity {
		private int activityId;
		/**
		 * Paid and not-paid order counts are stored separately, so any total must be added by the
		 * caller, e.g. 3 paid plus 2 not paid gives 5.
		 */
		private int paidOrderNum;
		private int notPaidOrderNum;
		private String activityName;
		private int paidTicketNum;
		/**
		 * paidAmount is a double, so sums of fractional amounts follow binary floating-point
		 * rounding.
		 */
		private double paidAmount;
		/**
		 * Start and end times are kept as unparsed strings, and no ordering between them is
		 * checked.
		 */
		private String startTime;
		private String endTime;
		private int stock;


		public void setActivityId(int activityId) {
			this.activityId = activityId;
		}

		public void setPaidOrderNum(int paidOrderNum) {
			this.paidOrderNum = paidOrderNum;
		}

		public void setNotPaidOrderNum(int notPaidOrderNum) {
			this.notPaidOrderNum = notPaidOrderNum;
		}

		public void setActivityName(String activityName) {
			this.activityName = activityName;
		}

		public void setPaidTicketNum(int paidTicketNum) {
			this.paidTicketNum = paidTicketNum;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setStock(int stock) {
			this.stock = stock;
		}

		public void setPaidAmount(double paidAmount) {
			this.paidAmount = paidAmount;
		}

		public int getActivityId() {
			return activityId;
		}

		public int getPaidOrderNum() {
			return paidOrderNum;
		}

		public int getNotPaidOrderNum() {
			return notPaidOrderNum;
		}

		public String getActivityName() {
			return activityName;
		}

		public int getPaidTicketNum() {
			return paidTicketNum;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public int getStock() {
			return stock;
		}

		public double getPaidAmount() {
			return paidAmount;
		}

	}
}
