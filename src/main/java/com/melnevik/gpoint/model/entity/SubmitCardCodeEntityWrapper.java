/*
 * Wraps one CardCode: a card code's id, text and title, together with several price figures and a
 * tno string. Each value is held as given, with no arithmetic between them.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;

public class SubmitCardCodeEntityWrapper extends EntityWrapper {

	private CardCode result;

	public CardCode getResult() {
		return result;
	}

	public void setResult(CardCode result) {
		this.result = result;
	}

	/**
	 * This class is static nested and Serializable, so a CardCode can be built and serialized
	 * without the wrapper, which is not declared Serializable here.
	 */
	public static class CardCode implements Serializable {

		/**
		 * All price-like values are doubles. Nothing here relates price to oPrice, discount,
		 * codeDiscount or leastCost, so callers must not assume any of them is derived from the
		 * others.
		 */
		private double discount;
		private String cardCode;
		private String title;
		private int cardCodeId;
		private double codeDiscount;
		private double leastCost;
		private double oPrice;
		private double price;
		private String tno;

		public double getLeastCost() {
			return leastCost;
		}

		public void setLeastCost(double leastCost) {
			this.leastCost = leastCost;
		}

		public double getCodeDiscount() {
			return codeDiscount;
		}

		public void setCodeDiscount(double codeDiscount) {
			this.codeDiscount = codeDiscount;
		}

		/**
		 * getoPrice and setoPrice keep the field's lowercase o in their names.
		 */
		public double getoPrice() {
			return oPrice;
		}

		public void setoPrice(double oPrice) {
			this.oPrice = oPrice;
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public String getTno() {
			return tno;
		}

		public void setTno(String tno) {
			this.tno = tno;
		}

		public double getDiscount() {
			return discount;
		}

		public void setDiscount(double discount) {
			this.discount = discount;
		}

		public String getCardCode() {
			return cardCode;
		}

		public void setCardCode(String cardCode) {
			this.cardCode = cardCode;
		}

		public int getCardCodeId() {
			return cardCodeId;
		}

		public void setCardCodeId(int cardCodeId) {
			this.cardCodeId = cardCodeId;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

	}
}
