/*
 * Touch listener for the lower scroll view. It sets the container's bottomEnabled flag only when
 * the view is at its top while the container is at position 1, and it returns false so the view
 * keeps the event.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTopTouchListener
        implements View.OnTouchListener
{

    final ScrollViewContainer container;

    ScrollTopTouchListener(ScrollViewContainer scrollviewcontainer)
    {
        super();
        container = scrollviewcontainer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if(view.getScrollY() == 0 && container.position == 1)
            container.bottomEnabled = true;
        else
            container.bottomEnabled = false;
        return false;
    }
}
