/*
 * Finishes the given pay detail activity when the attached view is clicked, which closes that
 * screen.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class CloseClickListener
    implements android.view.View.OnClickListener
{

    CloseClickListener(PayDetailActivity paydetailactivity)
    {
        activity = paydetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    // 用于持有Activity引用
    private PayDetailActivity activity;
}
