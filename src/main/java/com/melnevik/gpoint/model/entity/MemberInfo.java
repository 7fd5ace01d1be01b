/*
 * Collects the profile edits a user makes before they are sent with MemberApi.updateMemberInfo or
 * SyncMemberApi.syncUpdateMemberInfo. The fields mirror Member's editable profile, with picUri
 * added for a picked image. The image is stored as a String, since the class is Serializable and
 * android.net.Uri is not; the Uri setter converts it and the getter returns the string.
 */
package com.melnevik.gpoint.model.entity;

import android.net.Uri;
import java.io.Serializable;

/**
 * The profile fields a user edits; only the non-empty ones are sent.
 */
public class MemberInfo implements Serializable {
	private String avatarImg;
	private String birthday;
	private String company;
	private String description;
	private String interests;
	private String nickname;
	private String occupation;
	private String oftenPlace;
	/**
	 * The string form of the picked Uri, or null after a null Uri is set.
	 */
	private String picUri;
	private String school;
	/**
	 * An int that stays 0 unless setSex is called, so an unset sex cannot be told apart from a sex
	 * of 0.
	 */
	private int sex;
	private String signature;

	public String getAvatarImg() {
		return avatarImg;
	}

	public void setAvatarImg(String avatarImg) {
		this.avatarImg = avatarImg;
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

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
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

	public String getPicUri() {
		return picUri;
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

	/**
	 * Takes a Uri although getPicUri returns a String, so a caller that needs a Uri must parse it
	 * again; a null Uri clears the field.
	 */
	public void setPicUri(Uri picUri) {
		this.picUri = picUri == null ? null : picUri.toString();
	}
}
