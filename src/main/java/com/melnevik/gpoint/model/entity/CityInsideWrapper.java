/*
 * Holds a list of CityEntity items under the data field of a parsed reply.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class CityInsideWrapper {
	private List<CityEntity> data;

	public List<CityEntity> getData() {
		return data;
	}
}
