/*
 * Runnable that calls PayTask.pay on the worker thread it runs on, then posts the raw result
 * string to the main handler, where PayResultPoster hands it to the callback.
 */
package com.melnevik.gpoint.model.task;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.melnevik.gpoint.model.AppBootstrap;

final class AlipayTask implements Runnable
{
	final Activity activity;
	final String payInfo;
	final PayCallback callback;

	AlipayTask(Activity activity, String payInfo, PayCallback callback)
	{
		this.activity = activity;
		this.payInfo = payInfo;
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		final String result = new PayTask(activity).pay(payInfo);
		// Posting to the main handler makes the PayCallback run on the main thread rather than on
		// the pool thread.
		AppBootstrap.getInstance().getMainHandler().post(new PayResultPoster(this, result));
	}
}
