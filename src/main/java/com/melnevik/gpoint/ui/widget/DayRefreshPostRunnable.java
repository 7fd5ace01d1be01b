package com.melnevik.gpoint.ui.widget;

final class DayRefreshPostRunnable implements Runnable {

    final DayRefreshRunnable outer;

    DayRefreshPostRunnable(DayRefreshRunnable outer) {
        this.outer = outer;
    }

    /**
     * Runs on the main thread via the main handler.
     */
    @Override
    public void run() {
        ViewMulSwitcher.switchTo(outer.switcher, outer.switcher.stateView);
    }

}
