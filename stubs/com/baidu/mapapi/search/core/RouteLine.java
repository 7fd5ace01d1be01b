// Stand-in for the Baidu map SDK: a route (start, end, metres, seconds, steps). fill() is the
// stand-in search's way to build a one-step route between two points.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private final List<T> steps = new ArrayList<>();
    private LatLng starting, terminal;
    private int distance, duration;

    public List<T> getAllStep() { return steps; }
    public int getDistance() { return distance; }
    public int getDuration() { return duration; }
    public LatLng getStarting() { return starting; }
    public LatLng getTerminal() { return terminal; }

    public void fill(LatLng from, LatLng to, int metres, int seconds, T step, String instructions) {
        starting = step.entrance = from;
        terminal = step.exit = to;
        distance = step.distance = metres;
        duration = step.duration = seconds;
        step.instructions = instructions;
        steps.add(step);
    }
}
