/*
 * Callback handed to the chat SDK's logout; all three methods are empty, so the logout's success,
 * progress and errors are not acted upon.
 */
package com.melnevik.gpoint.model.task;

import com.easemob.EMCallBack;

final class LogoutCallback implements EMCallBack {

    final MemberServiceImpl service;

    LogoutCallback(MemberServiceImpl service) {
        this.service = service;
    }

    public void onSuccess() {
    }

    public void onProgress(int i, String s) {
    }

    public void onError(int i, String s) {
    }
}
