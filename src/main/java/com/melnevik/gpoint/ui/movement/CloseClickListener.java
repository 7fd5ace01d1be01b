/*
 * Click handler that finishes ReviewActivity directly, with no result set and no review submitted.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ReviewActivity activity;

    CloseClickListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View v) {
        activity.finish();
    }
}
