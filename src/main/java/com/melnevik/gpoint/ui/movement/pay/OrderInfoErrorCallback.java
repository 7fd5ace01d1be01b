/*
 * On a failed order detail load, shows the error message as a toast and switches the activity held
 * by the QrCodeCallback to its error view.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.util.UiHelper;

final class OrderInfoErrorCallback
    implements com.melnevik.gpoint.model.task.ErrorListener
{

    OrderInfoErrorCallback(QrCodeCallback qrcodecallback)
    {
        holder = qrcodecallback;
    }

    @Override
    public final void onError(String s)
    {
        holder.activity.getApplicationContext();
        UiHelper.showToast(s);
        holder.activity.switcher.showError();
    }

    private QrCodeCallback holder;
}
