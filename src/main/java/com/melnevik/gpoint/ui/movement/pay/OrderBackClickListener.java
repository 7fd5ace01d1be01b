/*
 * Click handler that closes the order form by finishing its activity.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class OrderBackClickListener implements android.view.View.OnClickListener {
    final MovementOrderActivity activity;

    OrderBackClickListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
