/*
 * Wraps the parameters needed to start a payment. WxOrderParams holds one PaySignInfo, which
 * carries the partner id, prepay id, nonce string, timestamp, package string and signature. All of
 * these are strings read through getters only.
 */
package com.melnevik.gpoint.model.entity;

public class WxOrderParamsEntityWrapper extends EntityWrapper {
	private WxOrderParams result;

	public WxOrderParams getResult() {
		return result;
	}

	public static class WxOrderParams {
		private PaySignInfo paySignInfo;

		public PaySignInfo getPaySignInfo() {
			return paySignInfo;
		}
	}

	public static class PaySignInfo {
		private String partnerid;
		private String prepayid;
		private String noncestr;
		private String timestamp;
		private String packagestr;
		private String sign;

		public String getPartnerid() {
			return partnerid;
		}

		public String getPrepayid() {
			return prepayid;
		}

		public String getNoncestr() {
			return noncestr;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public String getPackagestr() {
			return packagestr;
		}

		public String getSign() {
			return sign;
		}
	}
}
