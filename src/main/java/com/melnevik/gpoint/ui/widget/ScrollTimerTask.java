/*
 * Runs on the java.util.Timer thread and only posts an empty message to the given Handler, so each
 * tick's work happens on that Handler's thread.
 */
package com.melnevik.gpoint.ui.widget;

import android.os.Handler;

import java.util.TimerTask;

final class ScrollTimerTask extends TimerTask {

    private Handler handler;

    final ScrollTimer timer;

    public ScrollTimerTask(ScrollTimer timer, Handler handler) {
        super();
        this.timer = timer;
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.obtainMessage().sendToTarget();
    }
}
