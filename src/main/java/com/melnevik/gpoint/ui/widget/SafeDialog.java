/*
 * Dialog created with the alertButtonList style whose show and dismiss catch any exception and log
 * its message instead of throwing it.
 */
package com.melnevik.gpoint.ui.widget;

import android.app.Dialog;
import android.content.Context;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.Logger;

public final class SafeDialog extends Dialog
{
    public SafeDialog(Context context)
    {
        super(context, R.style.alertButtonList);
    }

    @Override
    public final void dismiss()
    {
        // The exception is logged and dropped, so a caller gets no signal that dismissing failed.
        try
        {
            super.dismiss();
        }
        catch (Exception e)
        {
            Logger.error("SafeDialog:", "dismiss exception, e =" + e.getMessage());
        }
    }

    @Override
    public final void show()
    {
        try
        {
            super.show();
        }
        catch (Exception e)
        {
            Logger.error("SafeDialog:", "show exception, e =" + e.getMessage());
        }
    }
}
