/*
 * Holds a tno string, an entry count, a last check time as text and a list of SkusEntity lines,
 * each a fee name with a total count. The wrapper and both nested classes implement Serializable,
 * and every field is set and read directly.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description :JavaBean 
 */
public class ScanQrCodeEntityWrapper extends EntityWrapper implements Serializable {
	private ScanQrCodeEntity result;

	public void setResult(ScanQrCodeEntity result) {
		this.result = result;
	}

	public ScanQrCodeEntity getResult() {
		return result;
	}

	public static class ScanQrCodeEntity implements Serializable {
		/**
		 * The field's declared type is the List interface, so serializing this object works only
		 * if the List implementation stored here is itself serializable.
		 */
		private List<SkusEntity> skus;
		private String tno;
		private int enterNum;
		/**
		 * Kept as unparsed text, so its format is not checked here.
		 */
		private String lastTimeCheck;

		public String getLastTimeCheck() {
			return lastTimeCheck;
		}

		public void setLastTimeCheck(String lastTimeCheck) {
			this.lastTimeCheck = lastTimeCheck;
		}

		public void setSkus(List<SkusEntity> skus) {
			this.skus = skus;
		}

		public void setTno(String tno) {
			this.tno = tno;
		}

		public void setEnterNum(int enterNum) {
			this.enterNum = enterNum;
		}

		public List<SkusEntity> getSkus() {
			return skus;
		}

		public String getTno() {
			return tno;
		}

		public int getEnterNum() {
			return enterNum;
		}

		/**
		 * This class is static nested, so SKU lines can be built and serialized without an
		 * enclosing ScanQrCodeEntity.
		 */
		public static class SkusEntity implements Serializable {
			private int totalNum;
			private String feeName;


			public void setTotalNum(int totalNum) {
				this.totalNum = totalNum;
			}

			public void setFeeName(String feeName) {
				this.feeName = feeName;
			}

			public int getTotalNum() {
				return totalNum;
			}

			public String getFeeName() {
				return feeName;
			}

		}
	}
}
