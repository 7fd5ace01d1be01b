/*
 * Finishes the phone login screen when its back button is clicked; no result code is set here.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class PhoneLoginBackListener implements View.OnClickListener {

    final PhoneLoginActivity activity;

    PhoneLoginBackListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
