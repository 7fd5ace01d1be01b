/*
 * Immutable pair of an event name and an optional payload; the payload stays null with the
 * one-argument constructor.
 */
package com.melnevik.gpoint.util;

public final class EventData
{
	private String name;
	private Object data;

	public final void onEvent(EventData event)
	{
	}

	public final String getName()
	{
		return name;
	}

	public final Object getData()
	{
		return data;
	}

	public EventData(String name)
	{
		this.name = name;
	}

	public EventData(String name, Object data)
	{
		this.name = name;
		this.data = data;
	}
}
