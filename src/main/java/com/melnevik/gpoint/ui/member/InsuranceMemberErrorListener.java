/*
 * Error callback for InsuranceMenberManagerActivity: it puts the activity's switcher into its
 * error state and shows the error text as a toast, so a failed request leaves the error view
 * showing.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class InsuranceMemberErrorListener
    implements ErrorListener
{

    final InsuranceMenberManagerActivity activity;

    InsuranceMemberErrorListener(InsuranceMenberManagerActivity insurancemenbermanageractivity)
    {
        activity = insurancemenbermanageractivity;
    }

    @Override
    public final void onError(String s)
    {
        activity.switcher.showError();
        activity.getApplicationContext();
        UiHelper.showToast(s);
    }
}
