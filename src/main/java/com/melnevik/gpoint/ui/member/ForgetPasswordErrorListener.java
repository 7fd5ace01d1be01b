/*
 * Error callback for a password-reset request on ForgetPasswordActivity: it closes that activity's
 * loading dialog and shows the error text as a toast, leaving the screen open.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class ForgetPasswordErrorListener
    implements ErrorListener
{
    final ForgetPasswordActivity activity;
    
    ForgetPasswordErrorListener(ForgetPasswordActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onError(String s)
    {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(s);
    }
}
