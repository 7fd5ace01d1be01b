/*
 * Acts on a tapped OrderSkuCount row according to the activity's type field. Type 1 scans a
 * ticket, 2 confirms ending, 3 cancels, and 4 opens PayDetailActivity for the SKU. These values
 * match the ones ReviewListListener passes to handleSkuAction for QR code (1), end (2) and pay
 * detail (4), and the one the swipe menu passes (3).
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.model.entity.OrderSkuCountEntityWrapper.OrderSkuCount;
import com.melnevik.gpoint.ui.movement.pay.PayDetailActivity;

final class OrderSkuCountItemListener implements
        android.widget.AdapterView.OnItemClickListener {

    final OrderSkuCountActivity activity;

    OrderSkuCountItemListener(OrderSkuCountActivity ordercountactivity) {
        activity = ordercountactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i,
            long l) {
        OrderSkuCount ordercount = activity.adapter
                .getOrderSkuCount(i);
        // Any other type leaves the tap without effect.
        switch (activity.type) {
        case 1:
            OrderSkuCountActivity.scanTicket(activity, ordercount);
            break;

        case 2:
            OrderSkuCountActivity.confirmEnd(activity, ordercount);
            break;

        case 3:
            OrderSkuCountActivity.cancelSku(activity, ordercount);
            break;

        case 4:
            // The SKU id is turned into a string by appending it, so a skuId of 42 is passed as
            // "42".
            PayDetailActivity.start(activity, (new StringBuilder()).append(
                    ordercount.getSkuId()).toString());
            break;
        }
    }
}
