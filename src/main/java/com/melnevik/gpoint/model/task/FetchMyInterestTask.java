/*
 * Wraps one paged my-interest request as an HttpTask. doRequest hands the Paging object, held by
 * reference, to syncOpenMovements on the parent's remote client.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.entity.Paging;

final class FetchMyInterestTask extends HttpTask {
    final GPointApiImpl parent;

    final Paging paging;

    FetchMyInterestTask(final GPointApiImpl parent, final ResultCallback callback, final ErrorListener errorListener, final Paging paging) {
        super(callback, errorListener);
        this.parent = parent;
        this.paging = paging;
    }

    @Override
    public final Object doRequest() {
        return parent.remote.syncOpenMovements(paging);
    }
}
