/*
 * Reverses the route's direction on each click: toggles reversed, swaps the start and end labels,
 * then clears the results and reloads the location.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

final class RoutePlanSwitchListener
    implements View.OnClickListener
{

    final RoutePlanActivity activity;

    RoutePlanSwitchListener(RoutePlanActivity routeplanactivity)
    {
        activity = routeplanactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.reversed = activity.reversed ^ true;
        // When reversed, the place is the start and the user's location is the end; otherwise it
        // is the other way round.
        if(activity.reversed)
        {
            activity.startView.setText(activity.placeName);
            activity.endView.setText(activity.myLocationText);
        } else
        {
            activity.startView.setText(activity.myLocationText);
            activity.endView.setText(activity.placeName);
        }
        RoutePlanActivity.clearSearchResults(activity);
        activity.loadLocation();
    }
}
