/*
 * Appends the signature and an RSA sign type to the order string, then runs the Alipay payment as
 * an AlipayTask on the shared thread pool.
 */
package com.melnevik.gpoint.model.task;

import android.app.Activity;

import com.melnevik.gpoint.model.AppBootstrap;

public final class AlipayHelper
{
	public static void pay(Activity activity, String orderInfo, String signValue,
			PayCallback callback)
	{
		String info = orderInfo + "&sign=\"" + signValue + "\"&sign_type=\"RSA\"";
		AppBootstrap.getInstance().getThreadPool()
				.execute(new AlipayTask(activity, info, callback));
	}
}
