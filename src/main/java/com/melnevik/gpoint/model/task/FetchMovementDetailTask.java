/*
 * Wraps one activity-detail lookup as an HttpTask. The constructor keeps the activity id string,
 * and doRequest hands it to syncMovementDetail on the parent's remote client.
 */
package com.melnevik.gpoint.model.task;

final class FetchMovementDetailTask extends HttpTask {
    final GPointApiImpl parent;

    final String activityId;

    FetchMovementDetailTask(final GPointApiImpl parent, final ResultCallback callback, final ErrorListener errorListener, final String activityId) {
        super(callback, errorListener);
        this.parent = parent;
        this.activityId = activityId;
    }

    @Override
    public final Object doRequest() {
        return parent.remote.syncMovementDetail(activityId);
    }
}
