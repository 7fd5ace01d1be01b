/*
 * Carries one user's profile as received: id, nickname, avatar, sex, signature and type, an
 * average grade, gLevel and several join, order, publish and collect counts. Every field is read
 * through a getter, and none has a setter.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;

/**
 * A player's public profile with counts and grade.
 */
public class UserInfo implements Serializable {
	private int userId;
	private String nickname;
	private String avatarImg;
	private double avgGrade;
	private String inviteMsg;
	private int myJoinNum;
	private int myOrderNum;
	private int myPublishNum;
	/**
	 * sex and type are plain ints, and this class gives no meaning to their values.
	 */
	private int sex;
	private String signature;
	private int totalCollectNum;
	private int totalJoinNum;
	private int type;
	/**
	 * The getter keeps the field's lower-case g, so it reads getgLevel.
	 */
	private int gLevel;

	public int getUserId() {
		return userId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatarImg() {
		return avatarImg;
	}

	public double getAvgGrade() {
		return avgGrade;
	}

	public String getInviteMsg() {
		return inviteMsg;
	}

	public int getMyJoinNum() {
		return myJoinNum;
	}

	public int getMyOrderNum() {
		return myOrderNum;
	}

	public int getMyPublishNum() {
		return myPublishNum;
	}

	public int getSex() {
		return sex;
	}

	public String getSignature() {
		return signature;
	}

	public int getTotalCollectNum() {
		return totalCollectNum;
	}

	public int getTotalJoinNum() {
		return totalJoinNum;
	}

	public int getType() {
		return type;
	}

	public int getgLevel() {
		return gLevel;
	}
}
