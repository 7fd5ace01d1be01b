/*
 * Receives the Alipay outcome, which PayResultPoster delivers on the main thread wrapped in a
 * PayResult.
 */
package com.melnevik.gpoint.model.task;

public abstract interface PayCallback
{
	public abstract void onPayResult(PayResult result);
}
