/*
 * Click handler for the detail screen that calls joinMovement and then records the
 * detail_collection analytics event. Unlike the booking handler, it applies no fast-click filter.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CollectClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View v)
    {
        activity.joinMovement();
        MobclickAgent.onEvent(activity, "detail_collection");
    }

    final MovementDetailActivity activity;

    CollectClickListener(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
