/*
 * Adapts ErrorListener to ResponseCallback: each error string goes to the wrapped callback's
 * onError, and is dropped when that callback is null.
 */
package com.melnevik.gpoint.model.task;

final class ErrorAdapter implements ErrorListener
{
	final HttpProvider provider;
	final ResponseCallback callback;

	ErrorAdapter(HttpProvider provider, ResponseCallback callback)
	{
		this.provider = provider;
		this.callback = callback;
	}

	@Override
	public final void onError(String error)
	{
		if (this.callback != null)
			this.callback.onError(error);
	}
}
