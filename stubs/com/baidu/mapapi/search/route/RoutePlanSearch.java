// Stand-in for the Baidu map SDK's route service: no network. Each search builds one route from the
// two plan nodes: a single step from start to end, its length the great-circle distance and its
// time that length at the mode's speed (walking, and transit as one walked leg, 1.2 m/s; driving 10 m/s).
// A missing node gives RESULT_NOT_FOUND, a transit search without a city NOT_SUPPORT_BUS, start and
// end under 1 m apart ST_EN_TOO_NEAR. The result reaches the listener on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) { this.listener = listener; }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        DrivingRouteLine line = new DrivingRouteLine();
        if (build(result, option.from, option.to, line, new DrivingRouteLine.DrivingStep(), 10, "驾车"))
            result.routeLines = Collections.singletonList(line);
        deliver(() -> listener.onGetDrivingRouteResult(result));
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        TransitRouteResult result = new TransitRouteResult();
        TransitRouteLine line = new TransitRouteLine();
        if (option.city == null || option.city.isEmpty()) result.error = SearchResult.ERRORNO.NOT_SUPPORT_BUS;
        else if (build(result, option.from, option.to, line,
                new TransitRouteLine.TransitStep(TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING), 1.2, "步行"))
            result.routeLines = Collections.singletonList(line);
        deliver(() -> listener.onGetTransitRouteResult(result));
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        WalkingRouteResult result = new WalkingRouteResult();
        WalkingRouteLine line = new WalkingRouteLine();
        if (build(result, option.from, option.to, line, new WalkingRouteLine.WalkingStep(), 1.2, "步行"))
            result.routeLines = Collections.singletonList(line);
        deliver(() -> listener.onGetWalkingRouteResult(result));
        return true;
    }

    private static <S extends RouteStep> boolean build(SearchResult result, PlanNode from, PlanNode to,
            RouteLine<S> line, S step, double speed, String verb) {
        if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return false;
        }
        int metres = (int) Math.round(distance(from.getLocation(), to.getLocation()));
        if (metres < 1) {
            result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
            return false;
        }
        line.fill(from.getLocation(), to.getLocation(), metres, (int) Math.round(metres / speed), step,
                "从起点" + verb + metres + "米,到达终点");
        return true;
    }

    /**
     * Great-circle length on a 6371 km sphere. The SDK measures routes along roads and lines,
     * which are never shorter than this straight line.
     */
    static double distance(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private void deliver(Runnable call) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(call);
    }
}
