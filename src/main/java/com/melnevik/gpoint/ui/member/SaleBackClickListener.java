/*
 * Finishes the sale screen when its back button is clicked.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

/**
 * 回退按钮点击。
 */
final class SaleBackClickListener implements View.OnClickListener {

    final SaleActivity activity;

    SaleBackClickListener(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
