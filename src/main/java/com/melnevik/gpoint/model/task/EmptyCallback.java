/*
 * No-op ResponseCallback that ignores success and error; JsonRequestTask uses its class only to
 * pick a parse type when no callback was given.
 */
package com.melnevik.gpoint.model.task;

final class EmptyCallback extends ResponseCallback
{
	final JsonRequestTask parent;

	EmptyCallback(JsonRequestTask parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onSuccess(Object value)
	{
	}

	@Override
	public final void onError(String errorMessage)
	{
	}
}
