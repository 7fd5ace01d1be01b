package com.melnevik.gpoint.model.task;

/**
 * Hands a wrapper with code 101 to the result callback, which reads the code itself.
 */
final class CodeNotifyRunnable implements Runnable {

    final HttpTask task;
    final Object result;

    CodeNotifyRunnable(HttpTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    /**
     * Requires a non-null task.callback; of these runnables, only SessionExpiredRunnable checks
     * for null.
     */
    public final void run() {
        task.callback.onSuccess(result);
    }
}
