/*
 * Holds one page of movements: a total count beside the list of Movement rows, both read-only
 * through getters.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class MovementInsideWrapper {
	private int totalSize;
	private List<Movement> data;

	public int getTotalSize() {
		return totalSize;
	}

	public List<Movement> getData() {
		return data;
	}
}
