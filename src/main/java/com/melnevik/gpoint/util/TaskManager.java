package com.melnevik.gpoint.util;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.task.HttpTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starts each request task on its own thread and keeps it until the task removes itself;
 * plain runnables go to the app thread pool.
 */
public final class TaskManager {

    /**
     * The list is synchronized because tasks are added on the caller's thread and may remove
     * themselves from their own.
     */
    private static final List<HttpTask> tasks = Collections.synchronizedList(new ArrayList<HttpTask>());

    public static void submit(HttpTask task) {
        tasks.add(task);
        // The task is added before it starts, so one that finishes at once still finds itself to
        // remove.
        task.start();
    }

    public static void removeTask(HttpTask task) {
        tasks.remove(task);
    }

    public static void execute(Runnable runnable) {
        AppBootstrap.getInstance().getThreadPool().execute(runnable);
    }
}
