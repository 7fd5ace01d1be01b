/*
 * Carries the parsed transit summary and the total walking distance, which starts at 0.
 */
package com.melnevik.gpoint.ui.map;

public final class TransitRouteInfo
{
    String summary;
    int walkDistance;

    public TransitRouteInfo()
    {
        super();
        walkDistance = 0;
    }
}
