/*
 * Passes any click to the activity's selectBusMode, ignoring which view was clicked.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

final class RoutePlanSearchListener
    implements View.OnClickListener
{

    final RoutePlanActivity activity;

    RoutePlanSearchListener(RoutePlanActivity routeplanactivity)
    {
        activity = routeplanactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.selectBusMode();
    }
}
