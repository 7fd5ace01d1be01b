package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.entity.CredentialEntityWrapper;
import com.melnevik.gpoint.model.entity.EntityWrapper;

/**
 * Registers the user and, on success, tries to log in immediately so a credential is stored.
 */
final class RegisterTask extends HttpTask {

    final MemberServiceImpl service;
    final String username;
    final String password;
    final String mobile;
    final String code;

    RegisterTask(MemberServiceImpl service, ResultCallback callback, ErrorListener errorCallback,
                        String username, String password, String mobile, String code) {
        super(callback, errorCallback);
        this.service = service;
        this.username = username;
        this.password = password;
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    public final Object doRequest() {
        EntityWrapper wrapper = service.dataSource.register(username, password,
                mobile, code);

        // Auto-login is attempted only after a code-100 registration; its failure leaves the
        // returned registration wrapper unchanged.
        if (wrapper.getMsgCode() == 100) {

            // 如果注册成功，尝试自动登录绑定Credential实例
            CredentialEntityWrapper wrapper2 = service.dataSource
                    .syncRequest(username, mobile);

            if (wrapper2.getMsgCode() == 100 &&
                    wrapper2.getResult() != null) {
                // 登录成功，并且返回Credential实例
                service.setCredential(wrapper2.getResult());
            }
        }

        // The caller always receives the registration wrapper, not the login one.
        return wrapper;
    }
}
