/*
 * Handles the reply to an unfollow request from the user-info screen. Code 100 posts a
 * fav_data_change event on the default EventBus for other subscribers, marks the user as not
 * followed, updates the button and toasts a confirmation. Other codes only close the dialog.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.EventData;
import com.melnevik.gpoint.util.UiHelper;

import de.greenrobot.event.EventBus;

final class UnfollowCallback extends ResponseCallback<EntityWrapper> {

    final UserInfoActivity activity;

    UnfollowCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(EntityWrapper wrapper) {
        activity.loadingDialog.dismiss();
        if (wrapper.getMsgCode() == 100) {
            EventBus.getDefault().post(new EventData("fav_data_change"));
            activity.attentionFlag = false;
            activity.updateFollowButton();
            activity.getApplicationContext();
            UiHelper.showToast("已取消关注");
        }
    }

    @Override
    public final void onError(String text) {
        // An error closes the dialog and leaves attentionFlag unchanged, so the button keeps
        // showing the followed state.
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(text);

    }

}
