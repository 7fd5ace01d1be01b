/*
 * On a failed member list load, switches the list screen to its error view and shows the error
 * message as a toast.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.util.UiHelper;

final class MemberListLoadErrorCallback
    implements com.melnevik.gpoint.model.task.ErrorListener
{

    MemberListLoadErrorCallback(InsuranceMenberListActivity insurancemenberlistactivity)
    {
        activity = insurancemenberlistactivity;
    }

    @Override
    public final void onError(String s)
    {
        activity.viewSwitcher.showError();
        activity.getApplicationContext();
        UiHelper.showToast(s);
    }

    private InsuranceMenberListActivity activity;
}
