/*
 * Error listener for the detail load that switches the view switcher to its error state and shows
 * the error text as a short toast. The loading dialog is not touched.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class LoadErrorCallback implements ErrorListener
{

    @Override
    public final void onError(final String info)
    {
        activity.viewSwitcher.showError();
        activity.getApplicationContext();
        UiHelper.showShortToast(info);
    }

    final MovementDetailActivity activity;

    LoadErrorCallback(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
