/*
 * Holds the road description text built by WalkingRouteAdapter.parseWalkingRoute.
 */
package com.melnevik.gpoint.ui.map;

public final class WalkingRouteInfo
{
    String description;

    public WalkingRouteInfo()
    {
        super();
    }
}
