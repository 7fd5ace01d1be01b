/*
 * Opens the review list for the movement's player, passing the activity's root view, then records
 * an analytics event.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CommentClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(final View v)
    {
        // Concatenating with an empty string turns the numeric user id into a String; movement and
        // its player info must already be loaded.
        MovementReviewPlayerListActivity.start(activity, "" + activity.movement.getPlayerInfo().getUserId(), activity.rootView);
        MobclickAgent.onEvent(activity, "detail_moreComment");
    }

    final MovementDetailActivity activity;

    CommentClickListener(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
