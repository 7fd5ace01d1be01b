/*
 * Fee count listener that stores the new ticket count on the order form and recomputes the total.
 */
package com.melnevik.gpoint.ui.movement.pay;

final class PriceChangeListener implements OnFeeCountChangedListener {
    final MovementOrderActivity activity;

    PriceChangeListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onCountChanged(final int i) {
        // The count is stored before refreshTotal so the total uses it. PayClickListener and
        // SaleClickListener also read ticketNum.
        activity.ticketNum = i;
        activity.refreshTotal();
    }
}
