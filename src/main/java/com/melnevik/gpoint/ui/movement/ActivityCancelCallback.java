/*
 * Handles the reply to a cancel request sent from MovementCancelActivity. Both outcomes dismiss
 * the activity's loading dialog. Success shows a toast, reports RESULT_OK and finishes the screen.
 * Failure shows the error message and leaves the screen open, so the user can try again.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.EntityWrapper;
import android.app.Activity;

import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class ActivityCancelCallback extends ResponseCallback<EntityWrapper> {
    final MovementCancelActivity activity;

    ActivityCancelCallback(MovementCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EntityWrapper data) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast("活动取消成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }

    @Override
    public void onError(String msg) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(msg);
    }
}
