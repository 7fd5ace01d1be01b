/*
 * Holds the reply of the Ali order request: result wraps a PaySignInfo carrying the string to pay,
 * its signature and the signature type, all as strings.
 */
package com.melnevik.gpoint.model.entity;

public class AliOrderParamsEntityWrapper extends EntityWrapper {
	private AliOrderParams result;

	public AliOrderParams getResult() {
		return result;
	}

	public static class AliOrderParams {
		private PaySignInfo paySignInfo;

		public PaySignInfo getPaySignInfo() {
			return paySignInfo;
		}
	}

	public static class PaySignInfo {
		private String signStr;
		private String sign;
		private String sign_type;

		public String getSignStr() {
			return signStr;
		}

		public String getSign() {
			return sign;
		}

		public String getSign_type() {
			return sign_type;
		}
	}
}
