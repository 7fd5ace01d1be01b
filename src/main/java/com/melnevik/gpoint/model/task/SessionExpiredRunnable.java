package com.melnevik.gpoint.model.task;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.melnevik.gpoint.model.entity.EntityWrapper;

/**
 * Runs after a code 800 signed the member out: the result callback may show its own notice
 * (handleSessionExpired returns true); otherwise the wrapper's message is shown. Screens are told to reload
 * through the relogin broadcast.
 */
final class SessionExpiredRunnable implements Runnable {

    final HttpTask task;
    final Activity activity;
    final Object result;

    SessionExpiredRunnable(HttpTask task, Activity activity, Object result) {
        this.task = task;
        this.activity = activity;
        this.result = result;
    }

    public final void run() {
        // A null callback falls through to the toast, and result must be an EntityWrapper or the
        // cast throws.
        if (task.callback == null || !task.callback.handleSessionExpired())
            Toast.makeText(activity, ((EntityWrapper) result).getMessage(), Toast.LENGTH_SHORT).show();
        // Sent in both branches, after any toast, so screens reload either way.
        activity.sendBroadcast(new Intent("com.melnevik.gpoint.action.broadcast.relogin"));
    }
}
