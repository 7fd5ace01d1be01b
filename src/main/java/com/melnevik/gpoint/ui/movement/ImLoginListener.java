/*
 * Receives the chat server login result and posts ImLoginErrorTask or ImLoginSuccessTask to the
 * app's main handler, so the UI follow-up runs through that handler rather than inside this
 * callback; progress reports are ignored.
 */
package com.melnevik.gpoint.ui.movement;

import com.easemob.EMCallBack;
import com.melnevik.gpoint.model.AppBootstrap;

/**
* 聊天服务器登录回调
*/
final class ImLoginListener implements EMCallBack {
    final ImLoginCallback callback;

    ImLoginListener(ImLoginCallback paramImLoginCallback) {
        this.callback = paramImLoginCallback;
    }

    public void onError(int paramInt, String paramString) {
        AppBootstrap.getInstance().getMainHandler().post(new ImLoginErrorTask(this, paramString));
    }

    public void onProgress(int paramInt, String paramString) {
    }

    public void onSuccess() {
        AppBootstrap.getInstance().getMainHandler().post(new ImLoginSuccessTask(this));
    }
}
