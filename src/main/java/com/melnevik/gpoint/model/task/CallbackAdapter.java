/*
 * Forwards a successful result to the wrapped ResponseCallback, skipping it when that callback is
 * null; session-expiry handling goes to the callback if present, otherwise to the ResultCallback
 * default.
 */
package com.melnevik.gpoint.model.task;

final class CallbackAdapter extends ResultCallback
{
	final HttpProvider provider;
	final ResponseCallback callback;

	CallbackAdapter(HttpProvider provider, ResponseCallback callback)
	{
		this.provider = provider;
		this.callback = callback;
	}

	@Override
	public final void onSuccess(Object value)
	{
		if (this.callback != null)
			callback.onSuccess(value);
	}

	@Override
	public final boolean handleSessionExpired()
	{
		return this.callback != null ? this.callback.handleSessionExpired() : super.handleSessionExpired();
	}
}
