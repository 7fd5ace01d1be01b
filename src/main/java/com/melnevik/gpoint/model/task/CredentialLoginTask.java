/*
 * Background login that asks the data source to log in, stores the credential on success, and
 * returns the wrapper so HttpTask.run can route it by message code.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.entity.CredentialEntityWrapper;

final class CredentialLoginTask extends HttpTask {

    final MemberServiceImpl service;
    final String username;
    final String password;

    CredentialLoginTask(MemberServiceImpl service, ResultCallback callback, ErrorListener errorCallback,
                        String username, String password) {
        super(callback, errorCallback);
        this.service = service;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Object doRequest() {
        CredentialEntityWrapper wrapper = service.dataSource.syncLogin(username,
                password);

        // Code 100 is the same success code HttpTask.run checks; the credential is saved here on
        // the worker thread, before any callback is posted, so the success callback can already
        // read it.
        if (wrapper.getMsgCode() == 100 && wrapper.getResult() != null) {
            // 登录成功，并且返回Credential实例
            service.setCredential(wrapper.getResult());
        }

        return wrapper;
    }

}
