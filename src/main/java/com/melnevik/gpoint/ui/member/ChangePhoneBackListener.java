/*
 * Back-button listener for the change-phone screen. A click finishes the activity and sets no
 * result here.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class ChangePhoneBackListener implements View.OnClickListener {
    final ChangePhoneActivity activity;

    ChangePhoneBackListener(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
