/*
 * Passes any click to RoutePlanActivity.selectTaxiMode, ignoring which view was clicked.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

final class RoutePlanMenuListener
    implements View.OnClickListener
{

    final RoutePlanActivity activity;

    RoutePlanMenuListener(RoutePlanActivity routeplanactivity)
    {
        activity = routeplanactivity;
    }

    @Override
    public final void onClick(View view)
    {
        RoutePlanActivity.selectTaxiMode(activity);
    }
}
