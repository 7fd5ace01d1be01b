/*
 * Main-thread step that passes the task's errorMessage, set in HttpTask.run's catch block, to its
 * error listener.
 */
package com.melnevik.gpoint.model.task;

final class NetworkErrorRunnable implements Runnable {

    final HttpTask task;

    NetworkErrorRunnable(HttpTask task) {
        this.task = task;
    }

    public final void run() {
        task.errorCallback.onError(task.errorMessage);
    }
}
