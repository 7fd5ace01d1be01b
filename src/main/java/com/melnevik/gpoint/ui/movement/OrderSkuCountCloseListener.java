/*
 * Closes OrderSkuCountActivity on a tap; any result already set with setResult goes back to the
 * caller.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class OrderSkuCountCloseListener implements
        android.view.View.OnClickListener {

    final OrderSkuCountActivity activity;

    OrderSkuCountCloseListener(OrderSkuCountActivity ordercountactivity) {
        activity = ordercountactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
