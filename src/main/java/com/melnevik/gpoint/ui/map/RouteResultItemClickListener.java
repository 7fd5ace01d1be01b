/*
 * Opens the detail screen for a tapped route: it picks that route out of the stored search result
 * for the selected travel mode and passes it, with a type code, to RouteLineActivity.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.melnevik.gpoint.R;

final class RouteResultItemClickListener
    implements AdapterView.OnItemClickListener
{

    final RoutePlanActivity activity;

    RouteResultItemClickListener(RoutePlanActivity routeplanactivity)
    {
        activity = routeplanactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        RouteSelection selection = new RouteSelection();
        // selectedMode holds a view id; the matching holder must already carry a result of the
        // cast type, or the cast or the get call throws.
        switch(activity.selectedMode)
        {
        case R.id.imv_route_bus:
            selection.type = 0;
            // Position i indexes getRouteLines directly, which matches the adapter built from the
            // same list.
            selection.route = ((TransitRouteResult)activity.busSearchState.result).getRouteLines().get(i);
            break;

        case R.id.imv_route_taxi:
            selection.type = 1;
            selection.route = ((DrivingRouteResult)activity.taxiSearchState.result).getRouteLines().get(i);
            break;

        case R.id.imv_route_walk:
            selection.type = 2;
            selection.route = ((WalkingRouteResult)activity.walkSearchState.result).getRouteLines().get(i);
            break;

        // Any other mode starts RouteLineActivity with type 0 and a null route.
        default:
            break;
        }
        RouteLineActivity.start(activity, selection);
    }
}
