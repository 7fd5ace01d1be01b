/*
 * Click handler that closes the order detail screen by finishing its activity.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class FinishDetailClickListener implements android.view.View.OnClickListener {
    final MovementOrderDetailActivity activity;

    FinishDetailClickListener(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
