/*
 * Plain holder of a join's state: its id, paid and appraise flags, a balance count and a joined
 * flag, each with a getter and setter.
 */
package com.melnevik.gpoint.model.entity;

public class JoinedInsideWrapper extends EntityWrapper {

	/**
	 * Primitive fields default to 0 or false until set, so an unset record reads as not paid and
	 * not joined.
	 */
	private int joinId;
	private boolean paid;
	private boolean appraiseFlag;
	private int balanceNum;
	private boolean joined;

	public int getJoinId() {
		return joinId;
	}

	public void setJoinId(int joinId) {
		this.joinId = joinId;
	}

	public boolean isPaid() {
		return paid;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public boolean isAppraiseFlag() {
		return appraiseFlag;
	}

	public void setAppraiseFlag(boolean appraiseFlag) {
		this.appraiseFlag = appraiseFlag;
	}

	public int getBalanceNum() {
		return balanceNum;
	}

	public void setBalanceNum(int balanceNum) {
		this.balanceNum = balanceNum;
	}

	public boolean isJoined() {
		return joined;
	}

	public void setJoined(boolean joined) {
		this.joined = joined;
	}

}
