/*
 * Main-thread step posted when a request returns null; it reports a fixed server-error message.
 */
package com.melnevik.gpoint.model.task;

final class ServerErrorRunnable implements Runnable {

    final HttpTask task;

    ServerErrorRunnable(HttpTask task) {
        this.task = task;
    }

    public final void run() {
        task.errorCallback.onError("服务器异常");
    }
}
