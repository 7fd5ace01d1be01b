/*
 * Touch listener for the upper scroll view of a ScrollViewContainer. On each touch it sets the
 * container's topEnabled flag, and it returns false so the scroll view still handles the event
 * itself.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

final class ScrollBottomTouchListener
        implements View.OnTouchListener
{
    final ScrollViewContainer container;

    ScrollBottomTouchListener(ScrollViewContainer scrollviewcontainer)
    {
        super();
        container = scrollviewcontainer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        ScrollView scrollview = (ScrollView) view;
        // True only when the view is scrolled exactly to its bottom while the container is at
        // position 0. For example, with child height 1500 and view height 1000, scrollY must be
        // 500.
        if(scrollview.getScrollY() == scrollview.getChildAt(0).getMeasuredHeight() - scrollview.getMeasuredHeight() && container.position == 0)
            container.topEnabled = true;
        else
            container.topEnabled = false;
        return false;
    }
}
