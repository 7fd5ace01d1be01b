package com.melnevik.gpoint.ui.im;

import android.os.Looper;

import com.melnevik.gpoint.model.AppBootstrap;

/**
 * Follow-up of a chat login: leaves the pool thread and reports the success to the first caller
 * on the main thread, where its screen work runs.
 */
final class InsuranceMemberClickListener implements Runnable {
    final ImLoginCallback callback;

    InsuranceMemberClickListener(ImLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Off the main thread the task re-posts itself, so onSuccess only ever runs on the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppBootstrap.getInstance().getMainHandler().post(this);
            return;
        }
        callback.loginTask.callback.onSuccess();
    }
}
