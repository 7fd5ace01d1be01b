/*
 * Holds an id, a text label and an int resource id, each set through its setter; unset ints stay 0
 * and the label stays null.
 */
package com.melnevik.gpoint.model.entity;

public class LabelItem {
	private int id;
	private String label;
	private int labelResId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getLabelResId() {
		return labelResId;
	}

	public void setLabelResId(int labelResId) {
		this.labelResId = labelResId;
	}
}
