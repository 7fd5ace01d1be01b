/*
 * Confirm handler of a ConfirmDialog on MyPublishListActivity. On a tap it closes the dialog, then
 * passes the held OrderSkuCount to MyPublishListActivity.endSku along with that activity.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.OrderSkuCountEntityWrapper.OrderSkuCount;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;

final class MyPublishCancelClickListener implements android.view.View.OnClickListener {

    final OrderSkuCount count;
    final ConfirmDialog dialog;
    final MyPublishListActivity activity;

    MyPublishCancelClickListener(MyPublishListActivity mypublishlistactivity, ConfirmDialog confirmdialog, OrderSkuCount ordersku) {
        activity = mypublishlistactivity;
        dialog = confirmdialog;
        count = ordersku;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before endSku runs, so it is already closed whatever that call
        // does next.
        dialog.dismiss();
        MyPublishListActivity.endSku(activity, count);
    }
}
