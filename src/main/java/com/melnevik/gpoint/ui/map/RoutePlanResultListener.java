/*
 * Receives the map SDK's driving, transit and walking route search results and shows them in the
 * route plan list. Each callback dismisses the loading dialog, checks the result, puts a
 * mode-specific adapter on activity.listView, and records the result in that mode's
 * RoutePlanResultHolder. RouteResultItemClickListener later reads the stored result back and
 * indexes its route lines by list position.
 */
package com.melnevik.gpoint.ui.map;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

final class RoutePlanResultListener
    implements OnGetRoutePlanResultListener
{

    final RoutePlanActivity activity;

    RoutePlanResultListener(RoutePlanActivity routeplanactivity)
    {
        activity = routeplanactivity;
    }

    @Override
    public final void onGetDrivingRouteResult(DrivingRouteResult drivingrouteresult)
    {
        // The dialog is dismissed before the check, so it also closes when a search fails.
        activity.loadingDialog.dismiss();
        // A failed check leaves both the list and the holder unchanged.
        if(RoutePlanActivity.checkSearchResult(drivingrouteresult) && drivingrouteresult != null && drivingrouteresult.getRouteLines() != null)
        {
            RouteLineAdapter adapter = new RouteLineAdapter(activity, drivingrouteresult.getRouteLines());
            activity.listView.setAdapter(adapter);
            // taxiSearchState keeps driving results; adapter rows follow getRouteLines order, and
            // item clicks rely on that order.
            activity.taxiSearchState.selected = true;
            activity.taxiSearchState.result = drivingrouteresult;
        }
    }

    @Override
    public final void onGetTransitRouteResult(TransitRouteResult transitrouteresult)
    {
        activity.loadingDialog.dismiss();
        if(RoutePlanActivity.checkSearchResult(transitrouteresult) && transitrouteresult != null && transitrouteresult.getRouteLines() != null)
        {
            TransitRouteAdapter adapter = new TransitRouteAdapter(activity, transitrouteresult.getRouteLines());
            activity.listView.setAdapter(adapter);
            // Transit results are kept in busSearchState.
            activity.busSearchState.selected = true;
            activity.busSearchState.result = transitrouteresult;
        }
    }

    @Override
    public final void onGetWalkingRouteResult(WalkingRouteResult walkingrouteresult)
    {
        activity.loadingDialog.dismiss();
        if(RoutePlanActivity.checkSearchResult(walkingrouteresult) && walkingrouteresult != null && walkingrouteresult.getRouteLines() != null)
        {
            WalkingRouteAdapter adapter = new WalkingRouteAdapter(activity, walkingrouteresult.getRouteLines());
            activity.listView.setAdapter(adapter);
            // Walking results are kept in walkSearchState.
            activity.walkSearchState.selected = true;
            activity.walkSearchState.result = walkingrouteresult;
        }
    }
}
