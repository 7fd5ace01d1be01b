package com.melnevik.gpoint.model.entity;

public class CredentialEntity {
	private Member member;

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}
}
