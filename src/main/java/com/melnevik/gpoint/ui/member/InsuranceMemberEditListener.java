/*
 * Click listener that opens InsuranceMenberEditActivity through its static start method, passing
 * the manager activity as the launching activity; the clicked view is not used.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.melnevik.gpoint.ui.movement.pay.InsuranceMenberEditActivity;

final class InsuranceMemberEditListener
    implements android.view.View.OnClickListener
{

    final InsuranceMenberManagerActivity activity;

    InsuranceMemberEditListener(InsuranceMenberManagerActivity insurancemenbermanageractivity)
    {
        activity = insurancemenbermanageractivity;
    }

    @Override
    public final void onClick(View view)
    {
        InsuranceMenberEditActivity.start(activity);
    }
}
