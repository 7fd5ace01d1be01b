/*
 * Holds a list of sale codes, each with an id, title, notice, reduction amount, and begin and end
 * times kept as strings. SaleEntity is Serializable, so a single entry can be serialized on its
 * own.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;
import java.util.List;

public class SaleEntityWrapper extends EntityWrapper {
	private List<SaleEntity> result;

	public List<SaleEntity> getResult() {
		return result;
	}

	public static class SaleEntity implements Serializable {
		private int codeId;
		private String title;
		private String notice;
		private double reduceValue;
		private String beginTime;
		private String endTime;

		public int getCodeId() {
			return codeId;
		}

		public String getTitle() {
			return title;
		}

		public String getNotice() {
			return notice;
		}

		public double getReduceValue() {
			return reduceValue;
		}

		public String getBeginTime() {
			return beginTime;
		}

		public String getEndTime() {
			return endTime;
		}
	}
}
