/*
 * Runnable that LaunchActivity posts with a delay; when it runs it calls openNextScreen on that
 * activity.
 */
package com.melnevik.gpoint.ui;

final class LaunchDelayTask implements Runnable {

    final LaunchActivity activity;

    LaunchDelayTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openNextScreen();
    }
}
