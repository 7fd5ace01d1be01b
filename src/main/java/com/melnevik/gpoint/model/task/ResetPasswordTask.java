/*
 * Background request that passes username, password and code to the data source's bind-account
 * call and returns the reply unchanged; MemberServiceImpl.resetPassword supplies mobile, newMobile
 * and code.
 */
package com.melnevik.gpoint.model.task;

final class ResetPasswordTask extends HttpTask {

    final MemberServiceImpl service;
    final String username;
    final String password;
    final String code;

    ResetPasswordTask(MemberServiceImpl service, ResultCallback callback,
                             ErrorListener errorCallback, String username, String password, String code) {
        super(callback, errorCallback);
        this.service = service;
        this.username = username;
        this.password = password;
        this.code = code;
    }

    @Override
    public final Object doRequest() {
        return service.dataSource.syncBindAccount(username, password,
                code);

    }
}
