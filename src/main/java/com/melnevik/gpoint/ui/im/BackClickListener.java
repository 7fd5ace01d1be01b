/*
 * Click handler for the chat list's back button; it finishes the owning ChatListActivity.
 */
package com.melnevik.gpoint.ui.im;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    BackClickListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
