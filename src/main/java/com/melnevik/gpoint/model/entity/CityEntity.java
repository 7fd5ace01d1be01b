/*
 * Holds one city's id and name; AppState.getCityName matches on cityId and returns cityName.
 */
package com.melnevik.gpoint.model.entity;

public class CityEntity {
	private String cityId;
	private String cityName;

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}
}
