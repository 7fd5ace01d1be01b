/*
 * Wraps one paged order-list request as an HttpTask. The Paging object, held by reference, and the
 * int status are stored at construction and passed to syncUserOrders on the parent's remote client
 * in doRequest.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.entity.Paging;

final class UserOrderTask extends HttpTask {
    final GPointApiImpl parent;
    final Paging paging;
    final int status;

    UserOrderTask(final GPointApiImpl parent, final ResultCallback callback, final ErrorListener errorListener,
                  Paging paging, int status) {
        super(callback, errorListener);
        this.parent = parent;
        this.paging = paging;
        this.status = status;
    }

    @Override
    public final Object doRequest() {
        return parent.remote.syncUserOrders(paging, status);
    }
}
