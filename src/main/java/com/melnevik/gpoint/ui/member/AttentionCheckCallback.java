/*
 * Receives the result of a follow-status query, stores it in the activity's attentionFlag and then
 * refreshes the follow button. Any code other than 100, and any error, clears the flag, so the
 * button shows the not-following state.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.PlayerIsAttentionEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;

final class AttentionCheckCallback extends ResponseCallback<PlayerIsAttentionEntityWrapper> {

    final UserInfoActivity activity;

    AttentionCheckCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PlayerIsAttentionEntityWrapper wrapper) {
        // Only code 100 counts as success, and only then is the result's collect flag used.
        if (wrapper.getMsgCode() == 100) {
            activity.attentionFlag = wrapper.getResult().isCollect();
        } else {
            activity.attentionFlag = false;
        }
        activity.updateFollowButton();
    }

    @Override
    public final boolean handleSessionExpired() {
        return true;
    }

    @Override
    public final void onError(String text) {
        activity.attentionFlag = false;
        activity.updateFollowButton();
    }

}
