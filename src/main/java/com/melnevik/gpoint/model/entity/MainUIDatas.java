/*
 * Groups the main screen's menu list and movement list, an int status for each, and the current
 * city name and id. Every accessor reads or replaces a field directly.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

/**
 * 主界面的菜单和活动公共数据
 * 
 * @ClassName: MainUIDatas
 */
public class MainUIDatas {
	/**
	 * Both status values are plain ints that default to 0; no allowed range is enforced here.
	 */
	private int menuStatus;
	private int movementStatus;
	/**
	 * Both lists stay null until set. The getters return the stored list itself, so changes made
	 * through it alter this object.
	 */
	private List<MenuEntity> menuDatas;
	private List<Movement> movementDatas;
	private String cityName;
	private String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public List<MenuEntity> getMenuDatas() {
		return menuDatas;
	}

	public void setMenuDatas(List<MenuEntity> menuDatas) {
		this.menuDatas = menuDatas;
	}

	public List<Movement> getMovementDatas() {
		return movementDatas;
	}

	public void setMovementDatas(List<Movement> movementDatas) {
		this.movementDatas = movementDatas;
	}

	public int getMovementStatus() {
		return movementStatus;
	}

	public void setMovementStatus(int movementStatus) {
		this.movementStatus = movementStatus;
	}

	public int getMenuStatus() {
		return menuStatus;
	}

	public void setMenuStatus(int menuStatus) {
		this.menuStatus = menuStatus;
	}

}
