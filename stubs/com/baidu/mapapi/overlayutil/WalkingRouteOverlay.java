// Stand-in for the Baidu map SDK: shows a walking route on the map as markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

public class WalkingRouteOverlay extends RouteOverlay {
    public WalkingRouteOverlay(BaiduMap map) { super(map); }

    public void setData(WalkingRouteLine line) { this.line = line; }
}
