/*
 * Background request with no arguments that fetches the user's member list and returns it for
 * HttpTask.run to route.
 */
package com.melnevik.gpoint.model.task;

final class UserMemberListTask extends HttpTask{
    final MemberServiceImpl service;

    UserMemberListTask(MemberServiceImpl service, ResultCallback callback, ErrorListener errorCallback){
        super(callback, errorCallback);
        this.service = service;
    }

    @Override
    public final Object doRequest(){
        return service.dataSource.syncUserMemberList();
    }
}
