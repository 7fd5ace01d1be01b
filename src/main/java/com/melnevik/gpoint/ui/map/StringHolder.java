/*
 * Plain holder for one package-visible name string, with no behavior.
 */
package com.melnevik.gpoint.ui.map;

public final class StringHolder
{
	String name;
}
