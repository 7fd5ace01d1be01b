/*
 * Confirm handler of a ConfirmDialog in OrderSkuCountActivity. It dismisses the dialog first, then
 * passes the held OrderSkuCount to OrderSkuCountActivity.endSku, as MyPublishCancelClickListener
 * does for MyPublishListActivity.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.OrderSkuCountEntityWrapper.OrderSkuCount;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;

final class OrderSkuCountConfirmListener implements
        android.view.View.OnClickListener {

    final OrderSkuCount count;
    final ConfirmDialog dialog;
    final OrderSkuCountActivity activity;

    OrderSkuCountConfirmListener(OrderSkuCountActivity ordercountactivity,
            ConfirmDialog confirmdialog, OrderSkuCount ordersku) {
        activity = ordercountactivity;
        dialog = confirmdialog;
        count = ordersku;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        OrderSkuCountActivity.endSku(activity, count);
    }
}
