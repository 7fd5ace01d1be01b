/*
 * Handles the reply to an order cancellation from MovementCancelActivity. The loading dialog is
 * dismissed in both cases. Success shows a toast, sets RESULT_OK and finishes, while an error only
 * shows its message and keeps the screen open.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.EntityWrapper;
import android.app.Activity;

import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class CancelResultCallback extends ResponseCallback<EntityWrapper> {
    final MovementCancelActivity activity;

    CancelResultCallback(MovementCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EntityWrapper data) {
        activity.loadingDialog.dismiss();
        UiHelper.showToast("取消订单成功!");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String msg) {
        activity.loadingDialog.dismiss();
        UiHelper.showToast(msg);
    }
}
