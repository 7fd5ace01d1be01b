// Stand-in for the Baidu map SDK: one step of a route (instruction, metres, seconds, ends).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteStep {
    String instructions;
    int distance, duration;
    LatLng entrance, exit;

    public String getInstructions() { return instructions; }
    public int getDistance() { return distance; }
    public int getDuration() { return duration; }
    public LatLng getEntrance() { return entrance; }
    public LatLng getExit() { return exit; }
}
