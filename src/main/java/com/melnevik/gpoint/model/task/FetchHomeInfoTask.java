/*
 * Wraps one home-page request as an HttpTask; doRequest passes the stored cityCode to syncHomeInfo
 * on the parent's remote client and returns the parsed wrapper.
 */
package com.melnevik.gpoint.model.task;

final class FetchHomeInfoTask extends HttpTask {
    final GPointApiImpl parent;

    final String cityCode;

    FetchHomeInfoTask(final GPointApiImpl parent, final ResultCallback callback, final ErrorListener errorListener, final String cityCode) {
        super(callback, errorListener);
        this.parent = parent;
        this.cityCode = cityCode;
    }

    @Override
    public final Object doRequest() {
        return parent.remote.syncHomeInfo(cityCode);
    }
}
