/*
 * Switches the switcher to its stateView. It runs from the main handler queue.
 */
package com.melnevik.gpoint.ui.widget;

final class ShowEmptyPostRunnable implements Runnable {

    final ShowEmptyRunnable outer;

    ShowEmptyPostRunnable(ShowEmptyRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ViewMulSwitcher.switchTo(outer.switcher, outer.switcher.stateView);
    }

}
