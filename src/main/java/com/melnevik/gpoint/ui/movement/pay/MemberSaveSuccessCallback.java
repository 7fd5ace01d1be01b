/*
 * On a successful member save, dismisses the loading dialog and finishes the edit screen with
 * RESULT_OK.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.app.Activity;

import com.melnevik.gpoint.model.task.ResultCallback;

final class MemberSaveSuccessCallback extends ResultCallback
{

    MemberSaveSuccessCallback(InsuranceMenberEditActivity insurancemenbereditactivity)
    {
        super();
        activity = insurancemenbereditactivity;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        activity.loadingDialog.dismiss();
        // Set before finish so the result reaches the caller.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private InsuranceMenberEditActivity activity;
}
