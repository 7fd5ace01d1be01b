/*
 * Success path of a phone login request: closes the loading dialog, then finishes the screen with
 * RESULT_OK so the launching activity can tell that login succeeded.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;

import com.melnevik.gpoint.model.task.ResultCallback;

final class PhoneLoginSuccessCallback extends ResultCallback {

    final PhoneLoginActivity activity;

    PhoneLoginSuccessCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.loadingDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
