package com.melnevik.gpoint.model.entity;

import java.io.Serializable;

/**
 * The other side of a chat, handed to the chat screen in an Intent.
 */
public class ChatUser implements Serializable {
	/**
	 * Being Serializable, every field must stay serialisable too. Both are Strings and may be
	 * null.
	 */
	private String userName;
	private String avatarImg;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatarImg() {
		return avatarImg;
	}

	public void setAvatarImg(String avatarImg) {
		this.avatarImg = avatarImg;
	}
}
