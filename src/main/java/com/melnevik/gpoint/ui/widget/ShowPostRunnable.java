/*
 * Shows the switcher's content view with the outer runnable's listener. It runs from the main
 * handler queue.
 */
package com.melnevik.gpoint.ui.widget;

final class ShowPostRunnable implements Runnable {

    final SwitcherShowRunnable outer;

    ShowPostRunnable(SwitcherShowRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.switcher.showView(outer.switcher.contentView, outer.listener);
    }

}
