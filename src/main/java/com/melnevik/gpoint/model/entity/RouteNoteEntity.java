/*
 * A route step: a type code plus its instruction text.
 */
package com.melnevik.gpoint.model.entity;

/**
 * 路线类
 */
public class RouteNoteEntity {
	public static final int TYPE_BUS= 0;
	public static final int TYPE_SUBWAY = 1;
	public static final int TYPE_WAKLING = 2;
	public static final int TYPE_DRIVE = 3;
	/**
	 * Nothing here restricts type to the four TYPE_ values, and an unset type reads 0, which
	 * equals TYPE_BUS.
	 */
	public int type;
	public String instructions;
}
