/*
 * An empty runnable posted to the loading view's queue after the loading view is shown.
 */
package com.melnevik.gpoint.ui.widget;

final class ShowLoadingEndRunnable implements Runnable {

    final ShowLoadingPostRunnable outer;

    ShowLoadingEndRunnable(ShowLoadingPostRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // do nothing
    }
}
