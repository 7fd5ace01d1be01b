/*
 * Switches the switcher to its errorView. It runs from the main handler queue.
 */
package com.melnevik.gpoint.ui.widget;

final class ShowErrorPostRunnable implements Runnable {

    final ShowErrorRunnable outer;

    ShowErrorPostRunnable(ShowErrorRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ViewMulSwitcher.switchTo(outer.switcher, outer.switcher.errorView);
    }

}
