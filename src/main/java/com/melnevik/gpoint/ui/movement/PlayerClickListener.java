/*
 * Opens the profile screen of the movement's player, passing the user id as a string, and records
 * an analytics event. Clicks flagged by isFastClick are ignored, and no event is recorded for
 * them.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.ui.member.UserInfoActivity;
import com.melnevik.gpoint.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

final class PlayerClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(final View v)
    {
        if(!CommonUtils.isFastClick())
        {
            UserInfoActivity.start(activity, "" + activity.movement.getPlayerInfo().getUserId());
            MobclickAgent.onEvent(activity, "detail_playerHomePage");
        }
    }

    final MovementDetailActivity activity;

    PlayerClickListener(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
