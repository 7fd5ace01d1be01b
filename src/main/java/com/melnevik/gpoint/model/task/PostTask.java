package com.melnevik.gpoint.model.task;

/**
 * Asynchronous task sending a string body to the given url
 */
final class PostTask extends HttpTask
{
	final AppDataRepository provider;
	final String url;
	final String params;

	PostTask(AppDataRepository provider, ResultCallback callback, ErrorListener errorCallback,
			String url, String params)
	{
		super(callback, errorCallback);
		this.provider = provider;
		this.url = url;
		this.params = params;
	}

	@Override
	public final Object doRequest()
	{
		return this.provider.feedback.syncFeedback(this.url, this.params);
	}
}
