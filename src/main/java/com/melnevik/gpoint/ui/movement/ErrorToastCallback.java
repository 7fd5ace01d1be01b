/*
 * Behaves like ErrorCallback: it dismisses the detail activity's loading dialog, then shows the
 * string passed to onError as a short toast.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class ErrorToastCallback implements ErrorListener
{

    @Override
    public final void onError(final String info)
    {
        activity.loadingDialog.dismiss();
        activity.getApplication();
        UiHelper.showShortToast(info);
    }

    final MovementDetailActivity activity;

    ErrorToastCallback(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
