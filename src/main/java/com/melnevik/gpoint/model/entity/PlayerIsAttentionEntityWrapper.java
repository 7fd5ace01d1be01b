/*
 * Wraps a single boolean collect flag, held in PlayerIsAttentionEntity, as its result.
 */
package com.melnevik.gpoint.model.entity;

public class PlayerIsAttentionEntityWrapper extends EntityWrapper{
	private PlayerIsAttentionEntity result;
	public PlayerIsAttentionEntity getResult() {
		return result;
	}
	public void setResult(PlayerIsAttentionEntity result) {
		this.result = result;
	}
	public static class PlayerIsAttentionEntity{
		/**
		 * Defaults to false until setIsCollect is called; its getter is named isCollect, the same
		 * as the field.
		 */
		private boolean isCollect;
		public boolean isCollect() {
			return isCollect;
		}
		public void setIsCollect(boolean isCollect) {
			this.isCollect = isCollect;
		}
	}

}
