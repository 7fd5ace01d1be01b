/*
 * Receives the list of cancel reasons for MovementCancelActivity. It switches the activity's view
 * between content and error, and passes a non-empty list on to showReasons.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.CancelReasonEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class CancelReasonsCallback extends ResponseCallback<CancelReasonEntityWrapper> {
    final MovementCancelActivity activity;

    CancelReasonsCallback(MovementCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CancelReasonEntityWrapper resp) {
        // A null reply, a null result and an empty list are all handled the same way: a toast,
        // then the error state.
        if (resp == null || resp.getResult() == null || resp.getResult().size() <= 0) {
            activity.getApplicationContext();
            UiHelper.showToast("数据为空");
            activity.switcher.showError();
        } else {
            activity.switcher.showContent();
            // The list is stored on the activity before showReasons is called with that activity.
            activity.reasons = resp.getResult();
            MovementCancelActivity.showReasons(activity);
        }
    }

    @Override
    public void onError(String msg) {
        activity.getApplicationContext();
        UiHelper.showToast(msg);
        activity.switcher.showError();
    }
}
