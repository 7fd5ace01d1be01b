/*
 * Click listener that finishes the InsuranceMenberManagerActivity it was built with, whatever view
 * was clicked; it holds no state beyond that activity reference.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class InsuranceMemberBackListener
    implements android.view.View.OnClickListener
{

    final InsuranceMenberManagerActivity activity;

    InsuranceMemberBackListener(InsuranceMenberManagerActivity insurancemenbermanageractivity)
    {
        activity = insurancemenbermanageractivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
