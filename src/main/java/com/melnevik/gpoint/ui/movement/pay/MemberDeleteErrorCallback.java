/*
 * Handles a failed member deletion by dismissing the list activity's loading dialog. The error
 * text is not shown, and the list and the selection stay unchanged.
 */
package com.melnevik.gpoint.ui.movement.pay;

final class MemberDeleteErrorCallback
    implements com.melnevik.gpoint.model.task.ErrorListener
{

    MemberDeleteErrorCallback(InsuranceMenberListActivity insurancemenberlistactivity)
    {
        activity = insurancemenberlistactivity;
    }

    @Override
    public final void onError(String s)
    {
        activity.loadingDialog.dismiss();
    }

    private InsuranceMenberListActivity activity;
}
