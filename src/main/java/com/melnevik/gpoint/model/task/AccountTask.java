/*
 * Background request that sends its three strings to the data source's field-update call and
 * returns the reply unchanged; MemberServiceImpl.changePassword fills username, password and code
 * with the user id, field and value.
 */
package com.melnevik.gpoint.model.task;

final class AccountTask extends HttpTask {

    final MemberServiceImpl service;
    final String username;
    final String password;
    final String code;

    AccountTask(MemberServiceImpl service, ResultCallback callback, ErrorListener errorCallback,
                       String username, String password, String code) {
        super(callback, errorCallback);
        this.service = service;
        this.username = username;
        this.password = password;
        this.code = code;
    }

    @Override
    public final Object doRequest() {
        return service.dataSource.syncUpdateField(username, password,
                code);

    }
}
