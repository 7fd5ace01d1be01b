/*
 * When the intro widget finishes scrolling, loads the movement's introduction page into the
 * description web view and shows its progress, but only while skuSelectedFlag is false, calling
 * markSkuSelected first; the analytics event is logged on every call.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.ui.widget.IntroWidgetListener;
import com.melnevik.gpoint.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

final class IntroWebListener
	implements IntroWidgetListener
{
	final MovementDetailActivity activity;

	IntroWebListener(MovementDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void onScrollFinished()
	{
		if (!activity.skuSelectedFlag)
		{
			MovementDetailActivity.markSkuSelected(activity);
			activity.descriptionWebView.loadUrl(CommonUtils.appendSourceParam(activity.movement.getIntroductionUrl()));
			activity.progressWebView.showProgress();
		}
		MobclickAgent.onEvent(activity, "detail_web");
	}
}
