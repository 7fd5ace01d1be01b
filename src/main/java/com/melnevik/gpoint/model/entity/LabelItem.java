package com.melnevik.gpoint.model.entity;

public class LabelItem {
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
