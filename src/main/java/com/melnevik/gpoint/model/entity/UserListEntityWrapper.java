/*
 * Wraps a list of Member rows, with totalSize held as a count separate from the length of data.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class UserListEntityWrapper extends EntityWrapper {
	private UserListEntity result;

	public UserListEntity getResult() {
		return result;
	}

	public static class UserListEntity {
		private int totalSize;
		private List<Member> data;

		public int getTotalSize() {
			return totalSize;
		}

		public List<Member> getData() {
			return data;
		}
	}
}
