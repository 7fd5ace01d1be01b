/*
 * Click handler on the movement list screen that starts HomeActivity with the search argument,
 * without finishing the list activity.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.ui.home.HomeActivity;

final class SearchClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(final View view)
    {
        HomeActivity.start(activity, "search");
    }

    final MovementListActivity activity;

    SearchClickListener(final MovementListActivity movementlistactivity)
    {
        activity = movementlistactivity;
    }
}
