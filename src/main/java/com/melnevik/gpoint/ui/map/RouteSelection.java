/*
 * Pairs a route line with its type code: 0 for transit, 1 for driving, 2 for walking.
 */
package com.melnevik.gpoint.ui.map;

public final class RouteSelection
{
    public int type;
    public Object route;

    public RouteSelection()
    {
        type = 0;
        route = null;
    }
}
