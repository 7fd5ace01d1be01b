// Stand-in for the Baidu map SDK: a transit route and its steps, each a bus, subway or walking leg.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {
    public static class TransitStep extends RouteStep {
        public enum TransitRouteStepType { BUSLINE, SUBWAY, WAKLING }

        final TransitRouteStepType stepType;

        TransitStep(TransitRouteStepType stepType) { this.stepType = stepType; }

        public TransitRouteStepType getStepType() { return stepType; }
    }
}
