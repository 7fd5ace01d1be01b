/*
 * Handles the booking button on the detail screen. Clicks arriving too soon after a previous one
 * are dropped, logged-in users go straight to bookMovement, and other users get a short toast and
 * the login screen.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.ui.member.LoginActivity;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;
import com.umeng.analytics.MobclickAgent;

final class BookingClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(final View view)
    {
        // Clicks flagged by CommonUtils.isFastClick are ignored entirely, including the analytics
        // event below.
        if(!CommonUtils.isFastClick())
        {
            if(AppState.getInstance().isLoggedIn())
            {
                MovementDetailActivity.bookMovement(activity);
            } else
            {
                activity.getApplicationContext();
                UiHelper.showShortToast("请先登录");
                LoginActivity.start(activity, 1);
            }
            // The analytics event is recorded in both branches, after the booking or login step.
            MobclickAgent.onEvent(activity, "detail_booking");
        }
    }

    final MovementDetailActivity activity;

    BookingClickListener(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
