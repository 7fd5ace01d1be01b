/*
 * Turns touch gestures into wheel scrolling. A drag scrolls the wheel directly, a fling starts the
 * scroller, and a touch down stops a running scroll.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 滚轮手势处理
 */
final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView wheel;

    WheelGestureListener(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A touch during a scroll stops the scroller, cancels its pending step messages and
        // consumes the event. Otherwise the event is not consumed.
        if (wheel.isScrolling) {
            wheel.scroller.forceFinished(true);
            wheel.cancelScheduled();
            return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        WheelView.startScrolling(wheel);
        // distanceY is positive when moving up, so it is negated into the wheel's scroll delta.
        WheelView.doScroll(wheel, (int) -distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // The fling starts at the absolute position. Item 3 with an item height of 40 and an
        // offset of 5 gives 125.
        wheel.scrollStart = wheel.scrollOffset
            + (wheel.currentItem * wheel.getItemHeight());

        int maxY, minY;
        // A cyclic wheel flings without bounds. Otherwise the range is 0 to the item count times
        // the item height.
        if (wheel.cyclic) {
            maxY = Integer.MAX_VALUE;
            minY = -maxY;
        } else {
            maxY = wheel.adapter.getItemsCount()
                    * wheel.getItemHeight();
            minY = 0;
        }

        // The velocity is halved and negated to match the scroll direction.
        wheel.scroller.fling(0, wheel.scrollStart,
                0, (int) -velocityY / 2, 0, 0, minY, maxY);
        WheelView.scheduleDefaultScroll(wheel);
        return true;
    }
}
