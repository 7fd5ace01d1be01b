/*
 * Posts a switch to the error view onto the app's main handler. run can therefore be called from
 * another thread.
 */
package com.melnevik.gpoint.ui.widget;

import com.melnevik.gpoint.model.AppBootstrap;

/** 在主线程中切换到错误视图 */
final class ShowErrorRunnable implements Runnable {

    final ViewMulSwitcher switcher;

    ShowErrorRunnable(ViewMulSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void run() {
        AppBootstrap.getInstance().getMainHandler().post(new ShowErrorPostRunnable(this));
    }
}
