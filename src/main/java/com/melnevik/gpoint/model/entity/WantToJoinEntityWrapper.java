/*
 * Extends EntityWrapper with a WantToJoinEntity result, which in turn holds a list of
 * Movement.UserExt entries. The outer and nested accessors only store and return references.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class WantToJoinEntityWrapper extends EntityWrapper {

	private WantToJoinEntity result;

	/**
	 * @return
	 * the result
	 */
	public WantToJoinEntity getResult() {
		return result;
	}

	/**
	 * @param result
	 * the result to set
	 */
	public void setResult(WantToJoinEntity result) {
		this.result = result;
	}

	public static class WantToJoinEntity {

		/**
		 * Stays null until setData is called, so readers must allow for a missing list.
		 */
		private List<Movement.UserExt> data;

		public List<Movement.UserExt> getData() {
			return data;
		}

		public void setData(List<Movement.UserExt> data) {
			this.data = data;
		}
	}
}
