/*
 * Background request that passes one code string to the data source's add-my-join call and returns
 * the reply unchanged; MemberServiceImpl.getSkuDetails builds it from its bindQRArray argument.
 */
package com.melnevik.gpoint.model.task;

final class AddMyJoinTask extends HttpTask {

    final MemberServiceImpl service;
    final String code;

    AddMyJoinTask(MemberServiceImpl service, ResultCallback callback,
                         ErrorListener errorCallback, String code) {
        super(callback, errorCallback);
        this.service = service;
        this.code = code;
    }

    @Override
    public final Object doRequest() {
        return service.dataSource.syncAddMyJoin(code);

    }
}
