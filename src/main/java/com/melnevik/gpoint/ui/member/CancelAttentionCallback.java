/*
 * Handles the server reply to an unfollow request made from MyAttentionListActivity. The loading
 * dialog is closed on both paths; on success the change is announced on the EventBus and the list
 * is reloaded.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.EventData;
import com.melnevik.gpoint.util.UiHelper;

final class CancelAttentionCallback extends ResponseCallback<EntityWrapper> {

    final MyAttentionListActivity activity;

    CancelAttentionCallback(MyAttentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(EntityWrapper response) {
        activity.loadingDialog.dismiss();
        // Only msg code 100 counts as success; any other code just closes the dialog, with no
        // toast and no reload.
        if (response.getMsgCode() == 100) {
            // Posting fav_data_change lets any subscriber react to the change; reload then fetches
            // the list again so the unfollowed user drops out of it.
            de.greenrobot.event.EventBus.getDefault().post(new EventData("fav_data_change"));
            activity.getApplicationContext();
            UiHelper.showToast("取消关注成功");
            activity.pagingListView.reload();
        }
    }

    @Override
    public final void onError(String msg) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        // On the error path the message is shown as it came.
        UiHelper.showToast(msg);
    }
}
