/*
 * Dismisses the fee tips dialog when its close icon is clicked. The dialog's onCreate attaches it.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class FeeTipsCloseListener
    implements android.view.View.OnClickListener
{

    FeeTipsCloseListener(FeeTipsDialog feetipsdialog)
    {
        dialog = feetipsdialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    private FeeTipsDialog dialog;
}
