/*
 * Receives device location results for route planning: a fix becomes the route's start point and
 * starts the search, and a failure shows a toast.
 */
package com.melnevik.gpoint.ui.map;

import com.baidu.location.BDLocation;
import com.melnevik.gpoint.model.task.LocationCallback;
import com.melnevik.gpoint.util.MapController;
import com.melnevik.gpoint.util.UiHelper;

final class RoutePlanLocationListener extends LocationCallback
{

    final RoutePlanActivity activity;

    RoutePlanLocationListener(RoutePlanActivity routeplanactivity)
    {
        activity = routeplanactivity;
    }

    @Override
    public final void onLocationError(int i)
    {
        // Shows a fixed message, then lets the base LocationCallback handle the error code as
        // well.
        UiHelper.showToast("\u5B9A\u4F4D\u5931\u8D25");
        super.onLocationError(i);
    }

    @Override
    public final void onLocationReceived(BDLocation bdlocation)
    {
        // startPoint must be set before searchRoute runs, because the search starts right after
        // this.
        activity.startPoint = MapController.convertCoordinate(bdlocation.getLatitude(), bdlocation.getLongitude());
        activity.searchRoute();
    }
}
