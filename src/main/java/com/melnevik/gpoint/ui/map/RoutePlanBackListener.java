/*
 * Closes the route planning screen on any click, without checking which view was clicked.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

final class RoutePlanBackListener
    implements View.OnClickListener
{

    final RoutePlanActivity activity;

    RoutePlanBackListener(RoutePlanActivity routeplanactivity)
    {
        activity = routeplanactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
