/*
 * Background request that fetches one member by id; MemberServiceImpl.sendVerifyCode submits it
 * with its memberId, and the reply reaches HttpTask.run unchanged.
 */
package com.melnevik.gpoint.model.task;

final class MemberInfoTask extends HttpTask {

    final MemberServiceImpl service;
    final String memberId;

    MemberInfoTask(MemberServiceImpl service, ResultCallback callback,
                          ErrorListener errorCallback, String memberId) {
        super(callback, errorCallback);
        this.service = service;
        this.memberId = memberId;
    }

    @Override
    public final Object doRequest() {
        return service.dataSource.syncFetchMember(memberId);
    }
}
