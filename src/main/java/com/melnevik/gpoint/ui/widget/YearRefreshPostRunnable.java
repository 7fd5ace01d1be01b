package com.melnevik.gpoint.ui.widget;

final class YearRefreshPostRunnable implements Runnable {

    final YearRefreshRunnable outer;

    YearRefreshPostRunnable(YearRefreshRunnable outer) {
        this.outer = outer;
    }

    /**
     * Runs on the main thread via the main handler.
     */
    @Override
    public void run() {
        ViewMulSwitcher.switchTo(outer.switcher, outer.switcher.errorView);
    }

}
