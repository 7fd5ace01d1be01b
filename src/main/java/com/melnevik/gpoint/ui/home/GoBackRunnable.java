/*
 * When run, calls goBack on the selected tab of the AdUrlHandler's activity, reading that tab at
 * run time rather than at construction.
 */
package com.melnevik.gpoint.ui.home;

final class GoBackRunnable implements Runnable {
        final AdUrlHandler handler;

        GoBackRunnable(AdUrlHandler adurlhandler) {
            handler = adurlhandler;
        }

        @Override
        public void run() {
            handler.activity.selectedTab.goBack();
        }
}
