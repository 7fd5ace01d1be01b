/*
 * Drives fling and scroll animation one message at a time. Each step moves the wheel by the change
 * in the scroller's position since the last step.
 */
package com.melnevik.gpoint.ui.widget;

import android.os.Handler;
import android.os.Message;

final class WheelScrollHandler extends Handler {

    final WheelView wheel;

    WheelScrollHandler(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void handleMessage(Message msg) {
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        // Moving from 125 to 110 gives a delta of 15. scrollStart is updated so the next step
        // counts from 110.
        int delta = wheel.scrollStart - currY;
        wheel.scrollStart = currY;
        if (delta != 0) {
            WheelView.doScroll(wheel, delta);
        }

        // 已滚到终点时强制结束滚动
        if (Math.abs(currY - wheel.scroller.getFinalY()) <= 0) {
            currY = wheel.scroller.getFinalY();
            wheel.scroller.forceFinished(true);
        }
        // The same message is sent again until the scroller is done. what 0 then calls
        // finishScrolling, and any other value calls stopScrolling.
        if (!wheel.scroller.isFinished()) {
            wheel.scrollHandler.sendEmptyMessage(msg.what);

        } else if (msg.what == 0) {
            wheel.finishScrolling();
        } else {
            wheel.stopScrolling();
        }
    }
}
