/*
 * Holds one InviteCodeEntity as its result: four text fields (an invite code plus share and
 * display text), each reached through a plain getter and setter, with nothing validated or
 * derived.
 */
package com.melnevik.gpoint.model.entity;

public class InviteCodeEntityWrapper extends EntityWrapper{
	private InviteCodeEntity result;

	public void setResult(InviteCodeEntity result) {
		this.result = result;
	}

	public InviteCodeEntity getResult() {
		return result;
	}

	/**
	 * This is a non-static inner class, so each instance keeps a reference to an enclosing
	 * InviteCodeEntityWrapper and can only be created through one, e.g. wrapper.new
	 * InviteCodeEntity().
	 */
	public class InviteCodeEntity {
		private String shareContent;
		private String inviteCode;
		private String shareTitle;
		private String showContent;

		public void setShareContent(String shareContent) {
			this.shareContent = shareContent;
		}

		public void setShareTitle(String shareTitle) {
			this.shareTitle = shareTitle;
		}

		public void setShowContent(String showContent) {
			this.showContent = showContent;
		}

		public void setInviteCode(String inviteCode) {
			this.inviteCode = inviteCode;
		}

		public String getShareContent() {
			return shareContent;
		}

		public String getShareTitle() {
			return shareTitle;
		}

		public String getShowContent() {
			return showContent;
		}

		public String getInviteCode() {
			return inviteCode;
		}

	}
}
