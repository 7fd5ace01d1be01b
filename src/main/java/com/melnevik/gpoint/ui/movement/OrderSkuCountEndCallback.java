package com.melnevik.gpoint.ui.movement;

import android.app.Activity;

import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

/**
 * After the movement ends, shows a toast and sets RESULT_OK so the caller refreshes when it
 * gets the result.
 */
final class OrderSkuCountEndCallback extends ResultCallback {

    final OrderSkuCountActivity activity;

    OrderSkuCountEndCallback(OrderSkuCountActivity ordercountactivity) {
        activity = ordercountactivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast("活动结束");
        activity.setResult(Activity.RESULT_OK);
    }
}
