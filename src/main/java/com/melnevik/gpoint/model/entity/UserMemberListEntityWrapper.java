/*
 * Holds a list of the user's saved members, each with an id, name and id card. Entries are
 * Serializable.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;
import java.util.List;

public class UserMemberListEntityWrapper extends EntityWrapper {
	private List<UserMember> result;

	public List<UserMember> getResult() {
		return result;
	}

	public static class UserMember implements Serializable {
		private int memberId;
		private String name;
		private String idcard;
		/**
		 * The only mutable field, toggled through setIsSelected; its getter is named isSelected().
		 */
		private boolean isSelected;

		public int getMemberId() {
			return memberId;
		}

		public String getName() {
			return name;
		}

		public String getIdcard() {
			return idcard;
		}

		public boolean isSelected() {
			return isSelected;
		}

		public void setIsSelected(boolean isSelected) {
			this.isSelected = isSelected;
		}
	}
}
