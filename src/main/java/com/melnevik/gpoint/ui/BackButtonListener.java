/*
 * Click listener that finishes the NormalWebActivity it was built with, whatever the WebView
 * history holds.
 */
package com.melnevik.gpoint.ui;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {

    final NormalWebActivity activity;

    BackButtonListener(NormalWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
