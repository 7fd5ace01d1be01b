/*
 * Closes the route line screen on any click, whichever view was clicked.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

final class RouteLineBackListener
    implements View.OnClickListener
{

    final RouteLineActivity activity;

    RouteLineBackListener(RouteLineActivity routelineactivity)
    {
        activity = routelineactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
