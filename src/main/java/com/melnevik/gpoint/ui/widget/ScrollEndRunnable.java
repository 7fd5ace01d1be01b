package com.melnevik.gpoint.ui.widget;

final class ScrollEndRunnable implements Runnable {

    final ScrollPostRunnable outer;

    ScrollEndRunnable(ScrollPostRunnable outer) {
        this.outer = outer;
    }

    /**
     * Intentionally empty; only the posting of this runnable matters.
     */
    @Override
    public void run() {
        // do nothing
    }
}
