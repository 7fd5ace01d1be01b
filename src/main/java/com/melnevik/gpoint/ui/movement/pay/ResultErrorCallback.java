/*
 * On a failed load for the pay result screen, shows the error message as a toast and switches the
 * screen to its error view.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.util.UiHelper;

final class ResultErrorCallback
    implements com.melnevik.gpoint.model.task.ErrorListener
{

    ResultErrorCallback(MovementPayResultActivity movementpayresultactivity)
    {
        activity = movementpayresultactivity;
    }

    @Override
    public final void onError(String s)
    {
        activity.getApplicationContext();
        UiHelper.showToast(s);
        activity.switcher.showError();
    }

    private MovementPayResultActivity activity;
}
