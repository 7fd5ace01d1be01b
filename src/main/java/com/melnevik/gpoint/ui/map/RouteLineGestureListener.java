/*
 * Turns gestures on the route line sheet into dragging and snapping: scrolls move scrollLayout,
 * while flings and single taps set the expanded state.
 */
package com.melnevik.gpoint.ui.map;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class RouteLineGestureListener extends GestureDetector.SimpleOnGestureListener
{

    final RouteLineActivity activity;

    RouteLineGestureListener(RouteLineActivity routelineactivity)
    {
        activity = routelineactivity;
    }

    @Override
    public final boolean onDown(MotionEvent motionevent)
    {
        // Because the down event is claimed, the detector reports it as consumed, and the touch
        // listener keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        // A downward fling, where the end point is lower on screen, collapses the sheet; an upward
        // or level fling expands it.
        RouteLineActivity.setExpanded(activity, motionevent1.getRawY() > motionevent.getRawY() ^ true);
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        // slideOffset was set on ACTION_DOWN to -scrollY - downY; with a starting scroll of 0, a
        // press at 500 and the finger at 620, i = -120, which shifts the content down 120 px.
        int i = (int)(-(motionevent1.getRawY() + activity.slideOffset));
        // Clamping to zero keeps the sheet from being dragged above its resting position.
        if(i >= 0)
            i = 0;
        activity.scrollLayout.scrollTo(0, i);
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionevent)
    {
        RouteLineActivity.setExpanded(activity, activity.expanded ^ true);
        return true;
    }
}
