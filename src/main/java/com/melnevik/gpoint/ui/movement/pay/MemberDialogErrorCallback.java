/*
 * Handles a failed member request on the list screen by dismissing the loading dialog and showing
 * the error message as a toast.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.util.UiHelper;

final class MemberDialogErrorCallback
    implements com.melnevik.gpoint.model.task.ErrorListener
{

    MemberDialogErrorCallback(InsuranceMenberListActivity insurancemenberlistactivity)
    {
        activity = insurancemenberlistactivity;
    }

    @Override
    public final void onError(String s)
    {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(s);
    }

    private InsuranceMenberListActivity activity;
}
