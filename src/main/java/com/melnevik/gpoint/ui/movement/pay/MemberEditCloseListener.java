/*
 * Finishes the member edit screen on click without setting a result, so the caller receives
 * Android's default RESULT_CANCELED.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class MemberEditCloseListener
    implements android.view.View.OnClickListener
{

    MemberEditCloseListener(InsuranceMenberEditActivity insurancemenbereditactivity)
    {
        activity = insurancemenbereditactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    private InsuranceMenberEditActivity activity;
}
