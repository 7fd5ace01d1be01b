/*
 * Response callback for the data store relogin. On success it logs into the chat server with the
 * member's user id as a string and the member's IM password, continuing in ImLoginCallback. On
 * failure it reports code 0 and the message to the wrapped callback.
 */
package com.melnevik.gpoint.ui.im;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;

final class LoginCallback extends ResponseCallback<EntityWrapper> {

    final EMCallBack callback;

    LoginCallback(EMCallBack callback) {
        this.callback = callback;
    }
    @Override
    public final void onSuccess(EntityWrapper data) {
        final String memberId = AppState.getInstance().getMember().getUserId() + "";
        String memberPassword = AppState.getInstance().getMember().getImPassword();
        EMChatManager.getInstance().login(memberId, memberPassword, new ImLoginCallback(this));
    }
    @Override
    public final void onError(String message) {
        callback.onError(0, message);
    }
}
