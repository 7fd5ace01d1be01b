/*
 * Holds two int counts, ordermsgcount and activitymsgcount, in SystemNumCount as its result.
 */
package com.melnevik.gpoint.model.entity;

public class SystemNumCountEntityWrapper extends EntityWrapper {
	private SystemNumCount result;

	public void setResult(SystemNumCount result) {
		this.result = result;
	}

	public SystemNumCount getResult() {
		return result;
	}

	public static class SystemNumCount {
		/**
		 * The two counts are kept separately with no total, so a combined figure is the caller's
		 * sum, e.g. 2 plus 3 gives 5; each reads 0 until set.
		 */
		private int ordermsgcount;
		private int activitymsgcount;

		public void setOrdermsgcount(int ordermsgcount) {
			this.ordermsgcount = ordermsgcount;
		}

		public void setActivitymsgcount(int activitymsgcount) {
			this.activitymsgcount = activitymsgcount;
		}

		public int getOrdermsgcount() {
			return ordermsgcount;
		}

		public int getActivitymsgcount() {
			return activitymsgcount;
		}

	}
}
