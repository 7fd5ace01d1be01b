/*
 * Click handler that asks the order detail screen to load its order details again.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class RefreshDetailClickListener implements android.view.View.OnClickListener {
    final MovementOrderDetailActivity activity;

    RefreshDetailClickListener(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    @Override
    public final void onClick(final View view) {
        activity.loadOrderDetail();
    }
}
