/*
 * Holds one user's profile as parsed from a reply. userId, avgScore, type, mode and imPassword
 * have only getters. Profile fields such as nickname, avatar, birthday and sex, along with phone
 * and gLevel, have setters, so code can change them locally after an edit. The class is
 * Serializable and travels inside CredentialEntity. Java computes its serial version from the
 * class shape, so changing its fields stops an older cached credential from being read back.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;

/**
 * A user record as the server sends it (own account, followed players, publishers).
 */
public class Member implements Serializable {
	/**
	 * Getter only, so the id stays as parsed.
	 */
	private int userId;
	private String nickname;
	private String avatarImg;
	/**
	 * Kept beside avatarImg, and each of the two has its own setter, so updating one leaves the
	 * other as it was.
	 */
	private String avatarImgFull;
	private double avgScore;
	private String birthday;
	private String company;
	private String description;
	private String interests;
	private String occupation;
	private String oftenPlace;
	private String phone;
	private String school;
	/**
	 * sex is an int code; this class does not fix its values.
	 */
	private int sex;
	private String signature;
	private int type;
	/**
	 * The accessors follow the field name exactly, as getgLevel and setgLevel.
	 */
	private int gLevel;
	private int mode;
	private String imPassword;

	public int getUserId() {
		return userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatarImg() {
		return avatarImg;
	}

	public void setAvatarImg(String avatarImg) {
		this.avatarImg = avatarImg;
	}

	public String getAvatarImgFull() {
		return avatarImgFull;
	}

	public void setAvatarImgFull(String avatarImgFull) {
		this.avatarImgFull = avatarImgFull;
	}

	public double getAvgScore() {
		return avgScore;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getInterests() {
		return interests;
	}

	public void setInterests(String interests) {
		this.interests = interests;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getOftenPlace() {
		return oftenPlace;
	}

	public void setOftenPlace(String oftenPlace) {
		this.oftenPlace = oftenPlace;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public int getType() {
		return type;
	}

	public int getgLevel() {
		return gLevel;
	}

	public void setgLevel(int gLevel) {
		this.gLevel = gLevel;
	}

	public int getMode() {
		return mode;
	}

	public String getImPassword() {
		return imPassword;
	}
}
