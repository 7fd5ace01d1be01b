package com.melnevik.gpoint.model.task;

/**
 * Hands any other result (not a wrapper, or a failed wrapper with no error listener) to the result
 * callback.
 */
final class ResultRunnable implements Runnable {

    final HttpTask task;
    final Object result;

    ResultRunnable(HttpTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    /**
     * Also runs for a failed wrapper, so the callback must check the code itself.
     */
    public final void run() {
        task.callback.onSuccess(result);
    }
}
