/*
 * Back-button listener for the forgot-password screen; any click finishes the activity.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class ForgetPasswordBackListener implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordBackListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
