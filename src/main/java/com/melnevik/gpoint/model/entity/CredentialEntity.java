package com.melnevik.gpoint.model.entity;

import java.io.Serializable;

/**
 * The login result: the session token and the signed-in member. Kept in the file cache, so it is
 * serialisable.
 */
public class CredentialEntity implements Serializable {
	/**
	 * Fixed, so credentials saved to the file cache before a field change still read back.
	 */
	private static final long serialVersionUID = 1L;

	private String token;
	private Member member;

	public String getToken() {
		return token;
	}

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}
}
