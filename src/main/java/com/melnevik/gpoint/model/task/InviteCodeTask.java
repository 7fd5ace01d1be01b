/*
 * Background request with no arguments that fetches invite-code data from the data source and
 * returns it for HttpTask.run to route.
 */
package com.melnevik.gpoint.model.task;

final class InviteCodeTask extends HttpTask{

    final MemberServiceImpl service;

    InviteCodeTask(MemberServiceImpl service, ResultCallback callback,
                          ErrorListener errorCallback) {
        super(callback, errorCallback);
        this.service = service;
    }

    @Override
    public final Object doRequest() {
        return service.dataSource.syncInviteCode();
    }
}
