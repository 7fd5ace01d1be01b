/*
 * Retry button of the sale screen; it asks the activity to load its fees again.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class SaleRetryClickListener implements View.OnClickListener {

    final SaleActivity activity;

    SaleRetryClickListener(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadFees();
    }
}
