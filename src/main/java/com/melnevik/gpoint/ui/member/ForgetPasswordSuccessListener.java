/*
 * Success callback for the password-reset request: it closes the loading dialog, shows a fixed
 * toast message and then finishes ForgetPasswordActivity, so the screen closes only after success.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class ForgetPasswordSuccessListener extends ResultCallback
{
    final ForgetPasswordActivity activity;
    
    ForgetPasswordSuccessListener(ForgetPasswordActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(Object obj)
    {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast("\u5bc6\u7801\u91cd\u7f6e\u6210\u529f");
        activity.finish();
    }
}
