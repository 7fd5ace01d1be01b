/*
 * Routes clicks from the map detail screen's buttons to actions on the owning MapDetailActivity,
 * choosing the action by the clicked view's id.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

import com.melnevik.gpoint.R;

final class MapDetailBackListener
    implements View.OnClickListener
{

    final MapDetailActivity activity;

    MapDetailBackListener(MapDetailActivity mapdetailactivity)
    {
        activity = mapdetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // nav_left closes the screen, imv_map_route opens route planning to the activity's name
        // and coordinates, and imv_map_local offers a map app; any other id does nothing.
        switch(view.getId())
        {
        default:
            return;

        case R.id.nav_left:
            activity.finish();
            return;

        case R.id.imv_map_route:
            RoutePlanActivity.start(activity, activity.name, activity.lat, activity.lng);
            return;

        case R.id.imv_map_local:
            MapDetailActivity.chooseMapApp(activity);
            break;
        }
    }
}
