/*
 * Click listener that closes the login screen by finishing its activity; no result code is set
 * here.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class LoginFinishClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginFinishClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
