/*
 * Remembers one travel mode's search state: whether it has a result, and the raw result object.
 */
package com.melnevik.gpoint.ui.map;

final class RoutePlanResultHolder
{

    final RoutePlanActivity activity;
    boolean selected;
    /**
     * Stored as Object; readers cast it back to the result type of their mode.
     */
    Object result;

    private RoutePlanResultHolder(RoutePlanActivity routeplanactivity)
    {
        activity = routeplanactivity;
        selected = false;
        result = null;
    }

    /**
     * The byte argument is never read; it only forwards to the private constructor.
     */
    RoutePlanResultHolder(RoutePlanActivity routeplanactivity, byte ignored)
    {
        this(routeplanactivity);
    }
}
