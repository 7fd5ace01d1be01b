/*
 * Wraps one wx prepay request as an HttpTask. doRequest forwards the order number and mobile given
 * to the constructor to syncWxOrder on the parent's remote client.
 */
package com.melnevik.gpoint.model.task;

final class WxPrepayTask extends HttpTask {
    final GPointApiImpl parent;
    final String tno;

    final String mobile;

    WxPrepayTask(final GPointApiImpl parent, final ResultCallback callback, final ErrorListener errorListener, final String tno, String mobile) {
        super(callback, errorListener);
        this.parent = parent;
        this.tno = tno;
        this.mobile = mobile;
    }

    @Override
    public final Object doRequest() {
        return parent.remote.syncWxOrder(tno, mobile);
    }
}
