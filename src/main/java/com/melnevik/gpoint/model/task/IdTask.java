/*
 * Background request that sends one integer id to the data source's fetch-by-id call and returns
 * the reply unchanged; MemberServiceImpl.deleteMember creates it.
 */
package com.melnevik.gpoint.model.task;

final class IdTask extends HttpTask {

    final MemberServiceImpl service;
    final int id;

    IdTask(MemberServiceImpl service, ResultCallback callback, ErrorListener errorCallback, int id) {
        super(callback, errorCallback);
        this.service = service;
        this.id = id;
    }

    @Override
    public final Object doRequest() {
        return service.dataSource.syncFetchById(id);
    }
}
