/*
 * Drives a repeating tick for ScrollViewContainer. start replaces any running ScrollTimerTask with
 * a new one that fires at once and then every 2 ms on the Timer's background thread, and cancel
 * stops it. The single Timer thread lives as long as this object.
 */
package com.melnevik.gpoint.ui.widget;

import android.os.Handler;

import java.util.Timer;

final class ScrollTimer {

    private Handler handler;
    private Timer timer;
    private ScrollTimerTask task;

    final ScrollViewContainer container;

    public ScrollTimer(ScrollViewContainer container, Handler handler) {
        super();
        this.container = container;
        this.handler = handler;
        this.timer = new Timer();
    }

    public final void start() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new ScrollTimerTask(this, handler);
        timer.schedule(task, 0, 2);
    }

    public final void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
