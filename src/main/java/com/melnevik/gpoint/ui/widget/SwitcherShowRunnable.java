package com.melnevik.gpoint.ui.widget;

import com.melnevik.gpoint.model.AppBootstrap;

/** 在主线程中显示视图 */
final class SwitcherShowRunnable implements Runnable {

    final ViewMulSwitcher switcher;
    final com.d.a.b_2 listener;

    SwitcherShowRunnable(ViewMulSwitcher switcher, com.d.a.b_2 listener) {
        this.switcher = switcher;
        this.listener = listener;
    }

    /**
     * Does no UI work itself; posts to the main handler so it can be run from any thread.
     */
    @Override
    public void run() {
        AppBootstrap.getInstance().getMainHandler().post(new ShowPostRunnable(this));
    }
}
