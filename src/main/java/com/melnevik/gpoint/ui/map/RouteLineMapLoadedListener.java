/*
 * Once the map finishes loading, fits the view to the routes drawn by the given OverlayManager.
 */
package com.melnevik.gpoint.ui.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.OverlayManager;

final class RouteLineMapLoadedListener
    implements BaiduMap.OnMapLoadedCallback
{

    final RouteLineActivity activity;
    final OverlayManager overlayManager;

    RouteLineMapLoadedListener(RouteLineActivity routelineactivity, OverlayManager overlaymanager)
    {
        activity = routelineactivity;
        overlayManager = overlaymanager;
    }

    @Override
    public final void onMapLoaded()
    {
        // zoomToSpan sets the map view to cover the overlays this manager holds.
        overlayManager.zoomToSpan();
    }
}
