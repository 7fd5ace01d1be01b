/*
 * Checks and submits the cancel form of MovementCancelActivity. A reason must be picked in the
 * adapter, and the trimmed memo text goes with it. One of two submit paths is chosen by whether
 * the activity holds a non-empty transaction number.
 */
package com.melnevik.gpoint.ui.movement;

import android.text.TextUtils;
import android.view.View;

import com.melnevik.gpoint.model.entity.CancelReasonEntityWrapper;
import com.melnevik.gpoint.util.UiHelper;

final class CancelConfirmClickListener implements View.OnClickListener {
    final MovementCancelActivity activity;

    CancelConfirmClickListener(MovementCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View v) {
        CancelReasonEntityWrapper.CancelReasonEntity reason = activity.reasonAdapter.getSelectedReason();
        // No reason picked yet, so only a toast is shown and no request is sent.
        if (reason == null) {
            activity.getApplicationContext();
            UiHelper.showToast("请选择原因类型");
        } else {
            String memo = activity.reasonEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(activity.transactionNo)) {
                MovementCancelActivity.submitQuitJoin(activity, reason, memo);
            } else {
                MovementCancelActivity.submitCancelMovement(activity, reason, memo);
            }
        }
    }
}
