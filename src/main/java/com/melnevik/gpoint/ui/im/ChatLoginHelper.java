/*
 * Chat login and message helpers. ensureLoggedIn reports success at once when both the app and the
 * chat SDK are logged in. When only the app is logged in, it re-logs the chat side through the
 * data store. Otherwise it reports an error, shows a toast and opens the login screen.
 * parseChatUser builds a ChatUser from a message's nickName and avatarImg attributes.
 */
package com.melnevik.gpoint.ui.im;

import android.app.Activity;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoApplication;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.ChatUser;
import com.melnevik.gpoint.ui.member.LoginActivity;
import com.melnevik.gpoint.util.UiHelper;

public final class ChatLoginHelper {
    public static void ensureLoggedIn(Activity context, EMCallBack callback) {
        if (AppState.getInstance().isLoggedIn()) {
            if (DemoApplication.getInstance().hxSDKHelper.isLogined()) {
                callback.onSuccess();
            } else {
                LoginCallback loginTask = new LoginCallback(callback);
                AppBootstrap.getInstance().getDataStore().relogin(loginTask);
            }
        } else {
            // The callback receives the error with code 0 before the toast appears and the login
            // screen starts.
            callback.onError(0, "请先登录");
            UiHelper.showToast("请先登录");
            LoginActivity.start(context, 20);
        }
    }

    public static ChatUser parseChatUser(EMMessage message) {
        ChatUser chatUser = null;
        try {
            if (message != null) {
                String userName = message.getStringAttribute("nickName");
                String avatarImg = message.getStringAttribute("avatarImg");
                if (userName != null) {
                    chatUser = new ChatUser();

                    chatUser.setUserName(TextUtils.isEmpty(userName) ? "" : userName);
                    chatUser.setAvatarImg(TextUtils.isEmpty(avatarImg) ? "" : avatarImg);
                }
            }
        } catch (Exception e) {
        }
        // Returns null when the message is null, nickName is null or reading an attribute throws;
        // a null or empty avatarImg is stored as an empty string.
        return chatUser;
    }
}
