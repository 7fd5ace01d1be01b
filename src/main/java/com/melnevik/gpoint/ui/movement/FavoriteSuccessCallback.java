/*
 * After a favorite request succeeds, posts a fav_data_change event on the default EventBus so
 * other screens can reload.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.EnabledWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.EventData;

final class FavoriteSuccessCallback extends ResultCallback {
    final MovementListAdapter adapter;

    FavoriteSuccessCallback(MovementListAdapter adapterIn) {
        this.adapter = adapterIn;
    }

    @Override
    public void onSuccess(Object result) {
        EnabledWrapper resp = (EnabledWrapper) result;
        // The event is posted only when the cast response and its result are both non-null.
        if (resp != null && resp.getResult() != null) {
            // 收藏改变，发出刷新数据的通知
            de.greenrobot.event.EventBus.getDefault().post(new EventData("fav_data_change"));
        }
    }
}
