/*
 * Task that, when run, asks the remote API to finish one activity and returns the
 * FinishMovementResultEntityWrapper reply.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.entity.FinishMovementResultEntityWrapper;

/**
 * 获取结束活动信息类
 */
final class FinishMovementTask extends HttpTask {
    final GPointApiImpl service;
    /**
     * Fixed at construction, so the task sends this same id whenever it runs.
     */
    final int activityId;

    FinishMovementTask(GPointApiImpl service, ResultCallback callback, ErrorListener errorCallback, int activityId) {
        super(callback, errorCallback);
        this.service = service;
        this.activityId = activityId;
    }

    @Override
    public final Object doRequest() {
        FinishMovementResultEntityWrapper wrapper = service.remote.syncFinishResult(activityId);
        return wrapper;
    }

}
