/*
 * Handles the paid-data response for the pay detail screen. On success it switches to the content
 * view, stores the paid data on the activity and calls showPaidData. On failure it shows the error
 * view and a toast.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.PaidDataEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class PaidDataCallback extends ResponseCallback<PaidDataEntityWrapper>
{

    PaidDataCallback(PayDetailActivity paydetailactivity)
    {
        super();
        activity = paydetailactivity;
    }

    @Override
    public final void onError(String s)
    {
        activity.switcher.showError();
        activity.getApplicationContext();
        UiHelper.showToast(s);
    }

    @Override
    public final void onSuccess(PaidDataEntityWrapper wrapper)
    {
        activity.switcher.showContent();
        activity.paidData = wrapper.getResult();
        PayDetailActivity.showPaidData(activity);
    }

    private PayDetailActivity activity;
}
