/*
 * Completion callback for the chat SDK operation started from the user-info screen. On success it
 * opens ChatActivity with the shown user's nickname and avatar as a ChatUser extra and the user id
 * as a string extra. On failure it shows the SDK's message. In both cases the loading dialog is
 * closed first.
 */
package com.melnevik.gpoint.ui.member;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.melnevik.gpoint.model.entity.ChatUser;
import com.melnevik.gpoint.ui.im.ChatActivity;
import com.melnevik.gpoint.util.UiHelper;

final class StartChatCallback implements EMCallBack {

    final UserInfoActivity activity;

    StartChatCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        activity.loadingDialog.dismiss();
        String userId = String.valueOf(activity.userInfo.getUserId());
        Intent intent = new Intent(activity, ChatActivity.class);
        ChatUser chatUser = new ChatUser();
        chatUser.setUserName(activity.userInfo.getNickname());
        chatUser.setAvatarImg(activity.userInfo.getAvatarImg());
        intent.putExtra("chatUser", chatUser);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    public final void onError(int code, String message) {
        activity.loadingDialog.dismiss();
        UiHelper.showToast(message);
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public final void onProgress(int i, String s) {
    }

}
