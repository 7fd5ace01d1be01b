/*
 * Chat server login callback used after a data store relogin. On success it hands follow-up work
 * to the app thread pool as an InsuranceMemberClickListener. On failure it passes the error code
 * and a prefixed message to the caller's original callback.
 */
package com.melnevik.gpoint.ui.im;

import android.util.Log;

import com.easemob.EMCallBack;
import com.melnevik.gpoint.model.AppBootstrap;

final class ImLoginCallback implements EMCallBack {
    final LoginCallback loginTask;

    ImLoginCallback(LoginCallback loginTask) {
        this.loginTask = loginTask;
    }
    @Override
    public final void onSuccess() {
        AppBootstrap.getInstance().getThreadPool().execute(new InsuranceMemberClickListener(this));
    }
    @Override
    public final void onProgress(int i, String s) {

    }
    @Override
    public final void onError(int i, String s) {
        loginTask.callback.onError(i, "登陆私信服务器失败," + s);
        Log.d("main", "Imhelper登陆聊天服务器失败！" + s);
    }
}
