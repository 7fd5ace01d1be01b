/*
 * Completes a login request. On success it stores the phone number used, closes the loading dialog
 * and has the helper log in again; on error it shows the message.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;
import com.melnevik.gpoint.cache.PrefsCache;

/**
 * 提交登录的回调处理。
 */
final class LoginCallback extends ResponseCallback {

    final LoginLayoutHelper helper;
    final String userName;

    LoginCallback(LoginLayoutHelper helper, String phone) {
        this.helper = helper;
        this.userName = phone;
    }

    @Override
    public final void onSuccess(Object responseEntity) {
        // Saved only on success, so a failed attempt never overwrites the stored user name.
        PrefsCache.getInstance().putValue("key_login_user_name", userName);
        helper.loadingDialog.dismiss();
        helper.relogin();

    }

    @Override
    public final void onError(String msg) {
        helper.loadingDialog.dismiss();
        helper.activity.getApplicationContext();
        UiHelper.showToast(msg);
    }

    @Override
    public final boolean handleSessionExpired() {
        return true;
    }
}
