/*
 * Posts a switch to the empty-state view onto the app's main handler. run can therefore be called
 * from another thread.
 */
package com.melnevik.gpoint.ui.widget;

import com.melnevik.gpoint.model.AppBootstrap;

/** 在主线程中切换到空数据视图 */
final class ShowEmptyRunnable implements Runnable {

    final ViewMulSwitcher switcher;

    ShowEmptyRunnable(ViewMulSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void run() {
        AppBootstrap.getInstance().getMainHandler().post(new ShowEmptyPostRunnable(this));
    }
}
