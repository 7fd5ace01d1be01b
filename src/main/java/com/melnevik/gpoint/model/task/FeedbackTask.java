/*
 * An HttpTask whose doRequest sends the stored phone and question through the provider's feedback
 * API. It returns that call's result unchanged.
 */
package com.melnevik.gpoint.model.task;

/**
 * Asynchronous task sending the user's feedback
 */
final class FeedbackTask extends HttpTask
{
	final AppDataRepository provider;
	final String phone;
	final String question;

	FeedbackTask(AppDataRepository provider, ResultCallback callback, ErrorListener errorCallback,
			String phone, String question)
	{
		super(callback, errorCallback);
		this.provider = provider;
		this.phone = phone;
		this.question = question;
	}

	@Override
	public final Object doRequest()
	{
		return this.provider.feedback.syncFeedback(this.phone, this.question);
	}
}
