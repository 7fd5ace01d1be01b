// Stand-in for the Baidu map SDK's route overlays: a marker at the start, at each step's end.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay extends OverlayManager {
    RouteLine<? extends RouteStep> line;

    RouteOverlay(BaiduMap map) { super(map); }

    /**
     * Markers only; the SDK also draws the route line.
     */
    @Override
    public List<MarkerOptions> getOverlayOptions() {
        List<MarkerOptions> list = new ArrayList<>();
        if (line == null) return list;
        if (line.getStarting() != null) list.add(new MarkerOptions().position(line.getStarting()));
        for (RouteStep step : line.getAllStep())
            if (step.getExit() != null) list.add(new MarkerOptions().position(step.getExit()));
        return list;
    }
}
