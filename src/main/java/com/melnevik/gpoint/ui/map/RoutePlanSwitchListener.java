package com.melnevik.gpoint.ui.map;

import android.view.View;

/**
 * Swaps start and end, then searches again.
 */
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
        // When reversed, the primary place is shown as the start.
        if(activity.reversed)
        {
            activity.startView.setText(activity.primaryPlaceName);
            activity.endView.setText(activity.secondaryPlaceName);
        } else
        {
            activity.startView.setText(activity.secondaryPlaceName);
            activity.endView.setText(activity.primaryPlaceName);
        }
        // Stored results are cleared before relocating, so results from the old direction are not
        // reused.
        activity.resetSearchStates();
        activity.loadLocation();
    }
}
