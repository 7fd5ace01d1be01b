/*
 * Click listener that calls loadMembers on the InsuranceMenberManagerActivity it was built with;
 * the clicked view is ignored, so every view using it triggers the same call.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class InsuranceMemberAddListener
    implements android.view.View.OnClickListener
{

    final InsuranceMenberManagerActivity activity;

    InsuranceMemberAddListener(InsuranceMenberManagerActivity insurancemenbermanageractivity)
    {
        activity = insurancemenbermanageractivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.loadMembers();
    }
}
