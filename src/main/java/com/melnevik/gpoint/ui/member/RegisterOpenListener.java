/*
 * Opens the registration screen from phone login. The login screen is not finished here, so it
 * stays on the back stack.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class RegisterOpenListener implements View.OnClickListener {

    final PhoneLoginActivity activity;

    RegisterOpenListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity.start(activity);
    }
}
