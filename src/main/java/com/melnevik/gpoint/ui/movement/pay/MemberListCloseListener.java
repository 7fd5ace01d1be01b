/*
 * Finishes the insurance member list activity when the view it is attached to is clicked.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class MemberListCloseListener
    implements android.view.View.OnClickListener
{

    MemberListCloseListener(InsuranceMenberListActivity insurancemenberlistactivity)
    {
        activity = insurancemenberlistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    private InsuranceMenberListActivity activity;
}
