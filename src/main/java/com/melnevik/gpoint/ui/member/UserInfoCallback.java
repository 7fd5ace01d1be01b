/*
 * Handles the profile load for the user-info screen. On success it shows the content view, stores
 * the result as userInfo and renders it with showUserInfo. On error it shows the error view and
 * toasts the message.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.UserInfoEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class UserInfoCallback extends ResponseCallback<UserInfoEntityWrapper> {

    final UserInfoActivity activity;

    UserInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(UserInfoEntityWrapper wrapper) {

        activity.viewSwitcher.showContent();
        // userInfo is kept on the activity because StartChatCallback later reads its id, nickname
        // and avatar from it.
        activity.userInfo = wrapper.getResult();
        activity.showUserInfo();
    }

    @Override
    public final void onError(String text) {
        activity.viewSwitcher.showError();
        activity.getApplicationContext();
        UiHelper.showToast(text);
    }
}
