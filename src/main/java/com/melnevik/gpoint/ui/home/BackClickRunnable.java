/*
 * When run, calls goBack on the navigator of the owning handler's activity.
 */
package com.melnevik.gpoint.ui.home;

final class BackClickRunnable implements Runnable {
	final AdUrlHandler owner;

    BackClickRunnable(AdUrlHandler owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.activity.navigator.goBack();
    }
}
