/*
 * Refresh button of the sale screen; it calls the static SaleActivity.exchangeCoupon with this
 * screen.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class SaleRefreshClickListener implements View.OnClickListener {

    final SaleActivity activity;

    SaleRefreshClickListener(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SaleActivity.exchangeCoupon(activity);
    }
}
