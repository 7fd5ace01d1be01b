/*
 * Click handler that shows the detail activity's share popup and records the detail_share
 * analytics event, with no fast-click filter.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ShareClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(final View v)
    {
        MovementDetailActivity.showSharePopup(activity);
        MobclickAgent.onEvent(activity, "detail_share");
    }

    final MovementDetailActivity activity;

    ShareClickListener(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
