/*
 * Passes any click to RoutePlanActivity.selectWalkMode, ignoring which view was clicked.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

final class RoutePlanOptionListener
    implements View.OnClickListener
{

    final RoutePlanActivity activity;

    RoutePlanOptionListener(RoutePlanActivity routeplanactivity)
    {
        activity = routeplanactivity;
    }

    @Override
    public final void onClick(View view)
    {
        RoutePlanActivity.selectWalkMode(activity);
    }
}
