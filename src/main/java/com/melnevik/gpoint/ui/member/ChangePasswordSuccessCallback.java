/*
 * Runs after a password change succeeds: hides the loading dialog, tells the user to log in again,
 * and closes the screen with RESULT_OK.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;

import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class ChangePasswordSuccessCallback extends ResultCallback {

    final ChangePasswordActivity activity;

    ChangePasswordSuccessCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    public final void onSuccess(Object result) {
        this.activity.loadingDialog.dismiss();
        this.activity.getApplicationContext();
        UiHelper.showToast("密码已修改,请重新登录");
        // The result must be set before finish so that the caller's onActivityResult receives
        // RESULT_OK.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
