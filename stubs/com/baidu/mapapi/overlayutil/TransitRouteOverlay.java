// Stand-in for the Baidu map SDK: shows a transit route on the map as markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay extends RouteOverlay {
    public TransitRouteOverlay(BaiduMap map) { super(map); }

    public void setData(TransitRouteLine line) { this.line = line; }
}
