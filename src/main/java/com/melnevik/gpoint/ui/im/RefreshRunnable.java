/*
 * Runnable posted by ChatListActivity to refresh its conversation fragment; it does nothing while
 * the fragment field is still null.
 */
package com.melnevik.gpoint.ui.im;

final class RefreshRunnable implements Runnable {
    final ChatListActivity activity;

    RefreshRunnable(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.conversationFragment != null) {
            activity.conversationFragment.refresh();
        }
    }
}
