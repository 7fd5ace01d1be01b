/*
 * Login listener for LoginActivity that reports RESULT_OK to the caller and then closes the
 * activity when refresh is called.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;

final class LoginSuccessListener implements RefreshCallback {

    final LoginActivity activity;

    LoginSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
