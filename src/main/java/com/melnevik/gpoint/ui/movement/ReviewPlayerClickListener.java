/*
 * Opens the review list for the movement's player, passing the player's user id as a string along
 * with the activity's root view.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class ReviewPlayerClickListener
	implements View.OnClickListener
{

	final MovementDetailActivity activity;

	ReviewPlayerClickListener(MovementDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		MovementReviewPlayerListActivity.start(activity, (new StringBuilder()).append(activity.movement.getPlayerInfo().getUserId()).toString(), activity.rootView);
	}
}
