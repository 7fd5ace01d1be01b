/*
 * Handles the reply to a follow request from the user-info screen. Code 100 posts a
 * fav_data_change event on the default EventBus for other subscribers, marks the user as followed,
 * updates the button and toasts a confirmation. Other codes only close the dialog.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.EventData;
import com.melnevik.gpoint.util.UiHelper;

import de.greenrobot.event.EventBus;

final class FollowCallback extends ResponseCallback<EntityWrapper> {
    final UserInfoActivity activity;

    FollowCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(EntityWrapper wrapper) {
        activity.loadingDialog.dismiss();
        if (wrapper.getMsgCode() == 100) {
            EventBus.getDefault().post(new EventData("fav_data_change"));
            activity.attentionFlag = true;
            activity.updateFollowButton();
            activity.getApplicationContext();
            UiHelper.showToast("已关注");
        }
    }

    @Override
    public final void onError(String text) {
        // An error closes the dialog and leaves attentionFlag unchanged, so the button keeps its
        // previous state.
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(text);

    }
}
