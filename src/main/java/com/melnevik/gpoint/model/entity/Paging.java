package com.melnevik.gpoint.model.entity;

/**
 * Page position of a list request; a new one starts at the first page, 20 rows a page.
 */
public class Paging {
	/**
	 * Pages count from 1, not 0.
	 */
	private int page = 1;
	/**
	 * There is no setter, so size stays 20.
	 */
	private int size = 20;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getSize() {
		return size;
	}
}
