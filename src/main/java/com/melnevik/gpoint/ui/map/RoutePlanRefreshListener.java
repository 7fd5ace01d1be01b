/*
 * Restarts route planning on click: it clears the existing search results first, then asks the
 * activity to load the location again.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

final class RoutePlanRefreshListener
    implements View.OnClickListener
{

    final RoutePlanActivity activity;

    RoutePlanRefreshListener(RoutePlanActivity routeplanactivity)
    {
        activity = routeplanactivity;
    }

    @Override
    public final void onClick(View view)
    {
        RoutePlanActivity.clearSearchResults(activity);
        activity.loadLocation();
    }
}
