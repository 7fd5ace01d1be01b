/*
 * Error listener for detail-screen requests that dismisses the loading dialog and shows the
 * received error text as a short toast.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class ErrorCallback implements ErrorListener
{

    @Override
    public final void onError(final String info)
    {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showShortToast(info);
    }

    final MovementDetailActivity activity;

    ErrorCallback(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
