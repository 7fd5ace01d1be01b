/*
 * Response callback for submitting a card code from the order form. On success it dismisses the
 * loading dialog and passes the result to applyCardCode; on error it dismisses the dialog and
 * shows the message as a toast.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.SubmitCardCodeEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class SaleApplyListener extends ResponseCallback<SubmitCardCodeEntityWrapper> {
    final MovementOrderActivity activity;

    SaleApplyListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onSuccess(final SubmitCardCodeEntityWrapper wrapper) {
        activity.loadingDialog.dismiss();
        activity.applyCardCode(wrapper.getResult());
    }

    @Override
    public final void onError(final String s) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(s);
    }
}
