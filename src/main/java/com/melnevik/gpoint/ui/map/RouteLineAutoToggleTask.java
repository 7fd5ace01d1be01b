/*
 * A Runnable that flips the route line sheet between expanded and collapsed each time it runs,
 * through RouteLineActivity.setExpanded.
 */
package com.melnevik.gpoint.ui.map;

final class RouteLineAutoToggleTask
    implements Runnable
{

    final RouteLineActivity activity;

    RouteLineAutoToggleTask(RouteLineActivity routelineactivity)
    {
        activity = routelineactivity;
    }

    @Override
    public final void run()
    {
        RouteLineActivity.setExpanded(activity, activity.expanded ^ true);
    }
}
