/*
 * Posts a request to show the content view onto the app's main handler, with an optional animator
 * listener. run can therefore be called from another thread.
 */
package com.melnevik.gpoint.ui.widget;

import com.melnevik.gpoint.model.AppBootstrap;

/** 在主线程中显示视图 */
final class SwitcherShowRunnable implements Runnable {

    final ViewMulSwitcher switcher;
    final com.nineoldandroids.animation.Animator.AnimatorListener listener;

    SwitcherShowRunnable(ViewMulSwitcher switcher, com.nineoldandroids.animation.Animator.AnimatorListener listener) {
        this.switcher = switcher;
        this.listener = listener;
    }

    @Override
    public void run() {
        AppBootstrap.getInstance().getMainHandler().post(new ShowPostRunnable(this));
    }
}
