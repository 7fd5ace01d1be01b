/*
 * Holds one activity as parsed from list and detail replies: places, prices, purchase state,
 * publisher, appraisals and per-SKU counts. The only setter is setIsFavorite, so isFavorite is the
 * one field code can change after parsing. Appraise and Insurance are nested Serializable records,
 * while the SKU lists reuse types from SkuDetailEntityWrapper and OrderSkuCountEntityWrapper.
 * Because the class implements Serializable, writing one out needs every non-null object it holds
 * to be Serializable too.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One movement (activity) as listed and in detail.
 */
public class Movement implements Serializable {
	private int activityId;
	private String name;
	private String title;
	private String shortDesc;
	private String posterUrlFull;
	private String startTime;
	private String landmark;
	private String location;
	/**
	 * Both coordinates are doubles that stay 0.0 unless a value was parsed in, and 0.0 is itself a
	 * real coordinate.
	 */
	private double latitude;
	private double longitude;
	/**
	 * Prices are doubles, while priceRange is a ready-made string kept apart from them.
	 */
	private double listMiniPrice;
	private double marketPrice;
	private String priceRange;
	private String soldOutImg;
	private int category;
	private int buyStatus;
	private String statusMsg;
	private String inclusion;
	private String joinTypeStr;
	private String introductionUrl;
	private String shareUrl;
	/**
	 * Changed locally through setIsFavorite, the only setter in this class.
	 */
	private boolean isFavorite;
	/**
	 * Read through isIfInsurance; the insurance field below holds an id and a name.
	 */
	private boolean ifInsurance;
	private Insurance insurance;
	private UserInfo playerInfo;
	private Member publisher;
	private List<String> feeContainImgList;
	/**
	 * Stored apart from appraises; nothing here keeps this count in step with that list's size.
	 */
	private int appraiseTotalSize;
	private List<Appraise> appraises;
	private List<SkuDetailEntityWrapper.SkuTime> activitySkuDetails;
	/**
	 * Four lists of the same OrderSkuCount type, told apart only by their field names.
	 */
	private List<OrderSkuCountEntityWrapper.OrderSkuCount> qrCodeSku;
	private List<OrderSkuCountEntityWrapper.OrderSkuCount> endSku;
	private List<OrderSkuCountEntityWrapper.OrderSkuCount> cancelSku;
	private List<OrderSkuCountEntityWrapper.OrderSkuCount> allSku;

	public int getActivityId() {
		return activityId;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public String getPosterUrlFull() {
		return posterUrlFull;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getLandmark() {
		return landmark;
	}

	public String getLocation() {
		return location;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getListMiniPrice() {
		return listMiniPrice;
	}

	public double getMarketPrice() {
		return marketPrice;
	}

	public String getPriceRange() {
		return priceRange;
	}

	public String getSoldOutImg() {
		return soldOutImg;
	}

	public int getCategory() {
		return category;
	}

	public int getBuyStatus() {
		return buyStatus;
	}

	public String getStatusMsg() {
		return statusMsg;
	}

	public String getInclusion() {
		return inclusion;
	}

	public String getJoinTypeStr() {
		return joinTypeStr;
	}

	public String getIntroductionUrl() {
		return introductionUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	public void setIsFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	public boolean isIfInsurance() {
		return ifInsurance;
	}

	public Insurance getInsurance() {
		return insurance;
	}

	public UserInfo getPlayerInfo() {
		return playerInfo;
	}

	public Member getPublisher() {
		return publisher;
	}

	public List<String> getFeeContainImgList() {
		return feeContainImgList;
	}

	public int getAppraiseTotalSize() {
		return appraiseTotalSize;
	}

	public List<Appraise> getAppraises() {
		return appraises;
	}

	public List<SkuDetailEntityWrapper.SkuTime> getActivitySkuDetails() {
		return activitySkuDetails;
	}

	public List<OrderSkuCountEntityWrapper.OrderSkuCount> getQrCodeSku() {
		return qrCodeSku;
	}

	public List<OrderSkuCountEntityWrapper.OrderSkuCount> getEndSku() {
		return endSku;
	}

	public List<OrderSkuCountEntityWrapper.OrderSkuCount> getCancelSku() {
		return cancelSku;
	}

	public List<OrderSkuCountEntityWrapper.OrderSkuCount> getAllSku() {
		return allSku;
	}

	/**
	 * A flattened appraisal that carries the commenter's avatar and nickname as strings, unlike
	 * ActivityAppraiseEntity, which holds a whole Member.
	 */
	public static class Appraise implements Serializable {
		private String activityComment;
		private String avatarImg;
		private String userNickname;
		private String commentTime;
		private int grade;

		public String getActivityComment() {
			return activityComment;
		}

		public String getAvatarImg() {
			return avatarImg;
		}

		public String getUserNickname() {
			return userNickname;
		}

		public String getCommentTime() {
			return commentTime;
		}

		public int getGrade() {
			return grade;
		}
	}

	public static class Insurance implements Serializable {
		private String insuranceId;
		private String name;

		public String getInsuranceId() {
			return insuranceId;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Declares nothing, so it carries no data.
	 */
	public static class UserExt {
	}
}
