/*
 * Worker-thread base for the member requests: run calls doRequest, classifies the result and posts
 * runnables to the main handler, so listeners are invoked on the main thread. cancel sets a flag
 * and interrupts; run checks both before and after the blocking call and drops the outcome when
 * either is set. Every run ends by removing the task from TaskManager, whichever path it took.
 */
package com.melnevik.gpoint.model.task;

import android.app.Activity;
import android.util.Log;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.util.TaskManager;

/**
 * Runs one request on its own thread and hands the outcome to the main-thread handler; subclasses
 * supply the blocking call in doRequest.
 */
public abstract class HttpTask<T> extends Thread {

    private boolean cancelled;

    ResultCallback<T> callback;

    ErrorListener errorCallback;

    private Object result;

    /**
     * Filled in the catch block just before NetworkErrorRunnable is posted, which reads it on the
     * main thread.
     */
    String errorMessage;

    /**
     * Ignores null, so a null tag leaves any earlier value in place.
     */
    public final void setResult(Object result) {
        if (result != null)
            this.result = result;
    }

    public HttpTask(ResultCallback<T> callback, ErrorListener errorCallback) {
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void run() {
        T t;
        try {
            if (cancelled || interrupted()) {
                return;
            }

            t = doRequest();

            if (cancelled || interrupted()) {
                return;
            }

            // Code 100 posts SuccessRunnable and 101 posts CodeNotifyRunnable, each only with a
            // callback; any other code goes to the error listener or, with no listener, falls
            // through to ResultRunnable.
            if (t instanceof EntityWrapper) {
                EntityWrapper wrapper = (EntityWrapper) t;
                if (wrapper.getMsgCode() == 100) {

                    if (callback != null) {
                        AppBootstrap.getInstance().getMainHandler()
                                .post(new SuccessRunnable(this, t));
                    }
                    return;

                } else if (wrapper.getMsgCode() == 101) {

                    if (callback != null) {
                        AppBootstrap.getInstance().getMainHandler()
                                .post(new CodeNotifyRunnable(this, t));
                    }
                    return;

                } else {

                    // Code 800 logs the member out on this worker thread and posts
                    // SessionExpiredRunnable if a current activity is still referenced, then
                    // continues into the normal error delivery.
                    if (wrapper.getMsgCode() == 800) {
                        AppBootstrap.getInstance().getMemberApi().logout();

                        if (AppBootstrap.getInstance().getCurrentActivity() != null) {
                            final Activity current = AppBootstrap.getInstance().getCurrentActivity()
                                    .get();
                            if (current != null) {
                                AppBootstrap.getInstance().getMainHandler()
                                        .post(new SessionExpiredRunnable(this, current, t));
                            }
                        }

                    }

                    // Handling error; without an error listener the wrapper goes to the result callback
                    if (errorCallback != null) {
                        AppBootstrap.getInstance().getMainHandler()
                                .post(new ErrorMessageRunnable(this, wrapper));
                        return;
                    }

                }
            } else if (t == null) {
                // Handling error
                if (errorCallback != null) {
                    AppBootstrap.getInstance().getMainHandler()
                            .post(new ServerErrorRunnable(this));

                }
                return;
            }

            // Handling success
            if (callback != null) {
                AppBootstrap.getInstance().getMainHandler()
                        .post(new ResultRunnable(this, t));
            }

        } catch (Exception ex) {

            if (AppConstants.buildFlavor == 3) {
                Log.e("HttpProvider", "==== Error ====");
                Log.e("HttpProvider", "" + ex.getMessage());
            }

            if (cancelled || interrupted()) {
                return;
            }

            // ServerException and NetworkException get their own messages, server busy and network
            // unavailable; anything else, including a runtime failure inside doRequest, becomes
            // the unknown-error text.
            if ((ex instanceof ServerException)) {
                errorMessage = "服务器繁忙！";
            } else if ((ex instanceof NetworkException)) {
                errorMessage = "网络不可用！";
            } else {
                errorMessage = "未知错误!";
            }
            if (errorCallback != null) {
                AppBootstrap.getInstance().getMainHandler()
                        .post(new NetworkErrorRunnable(this));
            }
        } finally {
            // Runs on every path, early returns and cancellation included, so TaskManager drops
            // this task once run ends.
            TaskManager.removeTask(this);
        }
    }

    /**
     * interrupt() can wake a blocking call that responds to interruption, and the flag keeps run
     * from delivering anything afterwards.
     */
    public synchronized void cancel() {
        cancelled = true;
        interrupt();
    }

    public abstract T doRequest();

}
