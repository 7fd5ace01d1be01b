/*
 * Click handler on the order form that opens the sale screen for the current sku with the selected
 * fees, or shows a fixed toast if no tickets are chosen.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.ui.member.SaleActivity;
import com.melnevik.gpoint.util.UiHelper;

final class SaleClickListener implements android.view.View.OnClickListener {
    final MovementOrderActivity activity;

    SaleClickListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onClick(final View view) {
        // PriceChangeListener sets ticketNum, and a value of zero blocks navigation.
        if (activity.ticketNum == 0) {
            activity.getApplicationContext();
            UiHelper.showToast("\u8bf7\u9009\u62e9\u7968\u6570\u91cf");
        } else {
            // The sku id is converted to a String with a StringBuilder. skuExt must already have
            // been stored by SkuLoadListener, or this throws.
            SaleActivity.startWithFees(activity, (new StringBuilder()).append("").append(activity.skuExt.getSkuId()).toString(), activity.getSelectedFees());
        }
    }
}
