/*
 * Wraps one order-detail request as an HttpTask; doRequest sends the stored order number tno
 * through syncOrderInfo on the parent's remote client.
 */
package com.melnevik.gpoint.model.task;

final class FetchOrderDetailTask extends HttpTask {
    final GPointApiImpl parent;

    final String tno;

    FetchOrderDetailTask(final GPointApiImpl parent, final ResultCallback callback, final ErrorListener errorListener, final String tno) {
        super(callback, errorListener);
        this.parent = parent;
        this.tno = tno;
    }

    @Override
    public final Object doRequest() {
        return parent.remote.syncOrderInfo(tno);
    }
}
