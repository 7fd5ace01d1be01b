/*
 * Finishes the change-password screen when its back button is clicked; unlike the success path, it
 * sets no result code.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

/**
 * 回退按钮点击。
 */
final class ChangePasswordBackListener implements View.OnClickListener {

    final ChangePasswordActivity activity;

    ChangePasswordBackListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
