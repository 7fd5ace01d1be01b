/*
 * HttpTask whose doRequest posts url and params through HttpProvider.postSigned and parses the
 * JSON reply with Gson into the type argument declared by callback2's class. The success and error
 * listeners go to HttpTask; NetworkException and ServerException from postSigned propagate out of
 * doRequest.
 */
package com.melnevik.gpoint.model.task;

import java.util.HashMap;

final class JsonRequestTask extends HttpTask
{
	final HttpProvider provider;
	final String url;
	final HashMap params;
	final ResponseCallback callback2;

	JsonRequestTask(HttpProvider provider, ResultCallback callback, ErrorListener errorCallback,
			String url, HashMap params, ResponseCallback callback2)
	{
		super(callback, errorCallback);
		this.provider = provider;
		this.url = url;
		this.params = params;
		this.callback2 = callback2;
	}

	@Override
	public final Object doRequest()
	{
		String result = HttpProvider.postSigned(this.url, this.params);
		if (this.callback2 != null)
		{
			return new com.google.gson.Gson().fromJson(result,
					HttpProvider.getSuperTypeArgument(this.callback2.getClass()));
		} else
		{
			// EmptyCallback's raw superclass yields Object.class, so Gson parses into generic
			// maps, lists, strings, numbers or booleans.
			EmptyCallback emptyCallback = new EmptyCallback(this);
			return new com.google.gson.Gson().fromJson(result,
					HttpProvider.getSuperTypeArgument(emptyCallback.getClass()));
		}
	}
}
