package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;

/**
 * Dials the order's mobile phone; orderInfo must be loaded.
 */
final class CallPhoneClickListener implements android.view.View.OnClickListener {
    final MovementOrderDetailActivity activity;

    CallPhoneClickListener(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    @Override
    public final void onClick(final View view) {
        CommonUtils.callPhone(activity, activity.orderInfo.getMobilephone());
    }
}
