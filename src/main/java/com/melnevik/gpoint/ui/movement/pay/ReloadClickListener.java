/*
 * Calls the pay detail activity's loadData again whenever the attached view is clicked.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class ReloadClickListener
    implements android.view.View.OnClickListener
{

    ReloadClickListener(PayDetailActivity paydetailactivity)
    {
        activity = paydetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.loadData();
    }

    private PayDetailActivity activity;
}
