/*
 * Shows the loading view with the outer runnable's listener. It then queues an empty runnable on
 * that view.
 */
package com.melnevik.gpoint.ui.widget;

final class ShowLoadingPostRunnable implements Runnable {

    final ShowLoadingRunnable outer;

    ShowLoadingPostRunnable(ShowLoadingRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.switcher.showView(outer.switcher.loadingView, outer.listener);
        outer.switcher.loadingView.post(new ShowLoadingEndRunnable(this));
    }
}
