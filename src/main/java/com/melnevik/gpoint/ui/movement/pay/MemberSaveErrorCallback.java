/*
 * On a failed member save, dismisses the loading dialog and shows the error message. The edit
 * screen stays open so the input can be corrected.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.util.UiHelper;

final class MemberSaveErrorCallback
    implements com.melnevik.gpoint.model.task.ErrorListener
{

    MemberSaveErrorCallback(InsuranceMenberEditActivity insurancemenbereditactivity)
    {
        activity = insurancemenbereditactivity;
    }

    @Override
    public final void onError(String s)
    {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(s);
    }

    private InsuranceMenberEditActivity activity;
}
