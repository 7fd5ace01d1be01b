/*
 * Success path of registration: closes the loading dialog, starts the profile-completion screen,
 * then sets RESULT_OK and lets the activity finish the flow.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;

import com.melnevik.gpoint.model.task.ResultCallback;

final class RegisterSuccessCallback extends ResultCallback {

    final RegisterActivity activity;

    RegisterSuccessCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.loadingDialog.dismiss();
        CompletionMemberActivity.start(activity);
        activity.setResult(Activity.RESULT_OK);
        activity.finishRegister();
    }
}
