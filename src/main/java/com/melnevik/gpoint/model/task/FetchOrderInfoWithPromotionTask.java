/*
 * Wraps one order-with-promotion request as an HttpTask; doRequest passes tno to
 * syncOrderWithPromotion on the parent's remote client and returns that wrapper.
 */
package com.melnevik.gpoint.model.task;

final class FetchOrderInfoWithPromotionTask extends HttpTask {
    final GPointApiImpl parent;

    final String tno;

    FetchOrderInfoWithPromotionTask(final GPointApiImpl parent, final ResultCallback callback, final ErrorListener errorListener, final String tno) {
        super(callback, errorListener);
        this.parent = parent;
        this.tno = tno;
    }

    @Override
    public final Object doRequest() {
        return parent.remote.syncOrderWithPromotion(tno);
    }
}
