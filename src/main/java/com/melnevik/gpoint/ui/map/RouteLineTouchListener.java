package com.melnevik.gpoint.ui.map;

import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds touches to the gesture detector and snaps the sheet on release when no gesture handled the
 * event.
 */
final class RouteLineTouchListener
    implements View.OnTouchListener
{

    final RouteLineActivity activity;

    RouteLineTouchListener(RouteLineActivity routelineactivity)
    {
        activity = routelineactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // ACTION_DOWN records the offset used by onScroll.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            activity.slideOffset = (float)(-activity.scrollLayout.getScrollY()) - motionevent.getRawY();
        boolean flag = activity.gestureDetector.onTouchEvent(motionevent);
        // On ACTION_UP the sheet collapses when dragged past half the list height and
        // expands otherwise.
        if(!flag && motionevent.getAction() == MotionEvent.ACTION_UP)
            if(-activity.scrollLayout.getScrollY() > activity.listView.getHeight() / 2)
                RouteLineActivity.setExpanded(activity, false);
            else
                RouteLineActivity.setExpanded(activity, true);
        return flag;
    }
}
