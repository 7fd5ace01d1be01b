/*
 * Click listener that closes the bind-phone screen by finishing the activity it was built with,
 * whichever view was clicked.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class BindPhoneFinishListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    BindPhoneFinishListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
