/*
 * Click handler on the order detail screen that opens the activity detail page for the loaded
 * order's activity.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.ui.movement.MovementDetailActivity;

final class ActivityDetailClickListener implements android.view.View.OnClickListener {
    final MovementOrderDetailActivity activity;

    ActivityDetailClickListener(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    @Override
    public final void onClick(final View view) {
        // The activity id is turned into a String with a StringBuilder for start. orderInfo must
        // already be loaded, or this throws.
        MovementDetailActivity.start(activity, (new StringBuilder()).append("").append(activity.orderInfo.getActivityId()).toString());
    }
}
