/*
 * Background request that sends two strings and an int to the data source's submit-record call;
 * MemberServiceImpl.addMember fills them with content, phone number and type.
 */
package com.melnevik.gpoint.model.task;

final class StringIntTask extends HttpTask {

    final MemberServiceImpl service;
    final String s1, s2;
    final int i1;

    StringIntTask(MemberServiceImpl service, ResultCallback callback, ErrorListener errorCallback, String s1, String s2, int i1) {
        super(callback, errorCallback);
        this.service = service;
        this.s1 = s1;
        this.s2 = s2;
        this.i1 = i1;
    }

    @Override
    public final Object doRequest() {
        return service.dataSource.syncSubmitRecord(s1, s2, i1);

    }
}
