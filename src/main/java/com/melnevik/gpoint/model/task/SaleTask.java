/*
 * Background request with no arguments that fetches sale data from the data source;
 * MemberServiceImpl.loadFees submits it.
 */
package com.melnevik.gpoint.model.task;

final class SaleTask extends HttpTask {

    final MemberServiceImpl service;

    SaleTask(MemberServiceImpl service, ResultCallback callback,
                    ErrorListener errorCallback) {
        super(callback, errorCallback);
        this.service = service;
    }

    @Override
    public final Object doRequest() {
        return service.dataSource.syncSale();

    }
}
