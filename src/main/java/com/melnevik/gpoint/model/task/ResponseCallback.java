/*
 * Typed request outcome whose generic argument, read by reflection from a direct subclass, sets
 * the Gson parse type; handleSessionExpired defaults to false.
 */
package com.melnevik.gpoint.model.task;

public abstract class ResponseCallback<T>
{
	public abstract void onSuccess(T value);

	public abstract void onError(String errorMessage);

	public boolean handleSessionExpired()
	{
		return false;
	}
}
