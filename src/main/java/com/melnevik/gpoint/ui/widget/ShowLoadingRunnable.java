/*
 * Posts the loading view onto the main handler, then blocks the calling thread for switchDelay
 * milliseconds.
 */
package com.melnevik.gpoint.ui.widget;

import com.melnevik.gpoint.model.AppBootstrap;

/** 在主线程中显示视图，随后等待切换间隔 */
final class ShowLoadingRunnable implements Runnable {

    final ViewMulSwitcher switcher;
    final com.nineoldandroids.animation.Animator.AnimatorListener listener;

    ShowLoadingRunnable(ViewMulSwitcher switcher) {
        this.switcher = switcher;
        // The only constructor fixes the listener to null.
        this.listener = null;
    }

    @Override
    public void run() {
        AppBootstrap.getInstance().getMainHandler().post(new ShowLoadingPostRunnable(this));
        // The sleep blocks whichever thread runs this. An interrupt ends the wait early and is
        // only printed.
        try {
            Thread.sleep(switcher.switchDelay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
