/*
 * Holds the QR reply that loadQrInfo and syncQrCode answer with: result gives the activity name,
 * its begin date as a string and the QR image address.
 */
package com.melnevik.gpoint.model.entity;

public class CreateQrCodeEntityWrapper extends EntityWrapper {
	private QrInfo result;

	public QrInfo getResult() {
		return result;
	}

	public static class QrInfo {
		private String activityName;
		private String beginDate;
		private String qrCodeUrl;

		public String getActivityName() {
			return activityName;
		}

		public String getBeginDate() {
			return beginDate;
		}

		public String getQrCodeUrl() {
			return qrCodeUrl;
		}
	}
}
