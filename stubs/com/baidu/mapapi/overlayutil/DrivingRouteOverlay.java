// Stand-in for the Baidu map SDK: shows a driving route on the map as markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay extends RouteOverlay {
    public DrivingRouteOverlay(BaiduMap map) { super(map); }

    public void setData(DrivingRouteLine line) { this.line = line; }
}
