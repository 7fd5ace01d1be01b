/*
 * Opens the user-info screen for the movement's player, passing the user id turned into a string,
 * and logs an analytics event; taps filtered out by CommonUtils.isFastClick do neither.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.ui.member.UserInfoActivity;
import com.umeng.analytics.MobclickAgent;

final class PlayerHomeClickListener
	implements View.OnClickListener
{
	final MovementDetailActivity activity;

	PlayerHomeClickListener(MovementDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		if (!CommonUtils.isFastClick())
		{
			UserInfoActivity.start(activity, (new StringBuilder()).append(activity.movement.getPlayerInfo().getUserId()).toString());
			MobclickAgent.onEvent(activity, "detail_playerHomePage");
		}
	}
}
