/*
 * Background registration that, on success, immediately logs in with the phone as user name, so
 * the new account's credential is stored without a separate login.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.entity.CredentialEntityWrapper;
import com.melnevik.gpoint.model.entity.EntityWrapper;

final class RegisterTask extends HttpTask {

    final MemberServiceImpl service;
    final String phone;
    final String nickname;
    final String password;
    final String code;

    RegisterTask(MemberServiceImpl service, ResultCallback callback, ErrorListener errorCallback,
                        String phone, String nickname, String password, String code) {
        super(callback, errorCallback);
        this.service = service;
        this.phone = phone;
        this.nickname = nickname;
        this.password = password;
        this.code = code;
    }

    @Override
    public final Object doRequest() {
        EntityWrapper wrapper = service.dataSource.register(phone, nickname,
                password, code);

        // The login outcome never replaces the result: a failed login still returns the successful
        // registration wrapper, and the caller gets no credential. A null reply from either call
        // throws here, which run reports as an unknown error.
        if (wrapper.getMsgCode() == 100) {

            // 如果注册成功，尝试自动登录绑定Credential实例
            CredentialEntityWrapper wrapper2 = service.dataSource
                    .syncLogin(phone, password);

            if (wrapper2.getMsgCode() == 100 &&
                    wrapper2.getResult() != null) {
                // 登录成功，并且返回Credential实例
                service.setCredential(wrapper2.getResult());
            }
        }

        return wrapper;
    }
}
