package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.entity.EntityWrapper;

/**
 * Hands a failed wrapper's message to the error listener on the main thread; HttpTask only posts
 * it when that listener is non-null.
 */
final class ErrorMessageRunnable implements Runnable {

    final HttpTask task;
    final EntityWrapper wrapper;

    ErrorMessageRunnable(HttpTask task, EntityWrapper wrapper) {
        this.task = task;
        this.wrapper = wrapper;
    }

    public final void run() {
        task.errorCallback.onError(wrapper.getMessage());
    }
}
