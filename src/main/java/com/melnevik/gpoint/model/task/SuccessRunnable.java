package com.melnevik.gpoint.model.task;

/**
 * Hands a wrapper with code 100 to the result callback on the main thread.
 */
final class SuccessRunnable implements Runnable {

    final HttpTask task;
    final Object result;

    SuccessRunnable(HttpTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    /**
     * Requires a non-null task.callback; there is no check here.
     */
    public final void run() {
        task.callback.onSuccess(result);
    }
}
