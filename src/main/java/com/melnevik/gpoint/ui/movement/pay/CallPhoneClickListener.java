/*
 * Click handler that dials a phone number, built either for the order detail screen or for a row
 * of ActivityOrderAdapter. The adapter constructor leaves activity null and sets order, and
 * onClick uses order to choose which source supplies the number.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.model.entity.ActivityOrderListEntityWrapper.ActivityOrderListEntity.ActivityOrder;

import com.melnevik.gpoint.util.CommonUtils;

final class CallPhoneClickListener implements android.view.View.OnClickListener {
    final MovementOrderDetailActivity activity;

    CallPhoneClickListener(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    /**
     * The parent ViewGroup supplies the Context used for dialing.
     */
    CallPhoneClickListener(ActivityOrderAdapter activityorderadapter, ViewGroup viewgroup, ActivityOrder activityorder)
    {
        activity = null;
        adapter = activityorderadapter;
        parent = viewgroup;
        order = activityorder;
    }

    private ActivityOrderAdapter adapter;
    private ActivityOrder order;
    private ViewGroup parent;

    @Override
    public final void onClick(final View view) {
        // A non-null order marks the adapter form; returning here keeps the activity branch, with
        // its null activity, from running.
        if (order != null) {
            CommonUtils.callPhone(parent.getContext(), order.getPhone());
            return;
        }
        // In the activity form, the number is the mobilephone field of the detail screen's loaded
        // orderInfo.
        CommonUtils.callPhone(activity, activity.orderInfo.getMobilephone());
    }
}
