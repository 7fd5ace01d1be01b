/*
 * Runs on the main handler after AlipayTask finishes, wrapping the raw result string in a
 * PayResult for the task's callback; nothing is built when that callback is null.
 */
package com.melnevik.gpoint.model.task;

final class PayResultPoster implements Runnable
{
	final AlipayTask task;
	final String result;

	PayResultPoster(AlipayTask task, String result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		if (this.task.callback != null)
			this.task.callback.onPayResult(new PayResult(this.result));
	}
}
