package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.model.entity.ActivityOrderListEntityWrapper.ActivityOrderListEntity.ActivityOrder;
import com.melnevik.gpoint.util.CommonUtils;

/**
 * Dials the order's phone number, using the list's context. The adapter reference is kept but is
 * not used.
 */
final class CallPhoneClickListener
    implements android.view.View.OnClickListener
{

    CallPhoneClickListener(ActivityOrderAdapter activityorderadapter, ViewGroup viewgroup, ActivityOrder activityorder)
    {
        adapter = activityorderadapter;
        parent = viewgroup;
        order = activityorder;
    }

    @Override
    public final void onClick(View view)
    {
        CommonUtils.callPhone(parent.getContext(), order.getPhone());
    }

    private ActivityOrderAdapter adapter;
    private ActivityOrder order;
    private ViewGroup parent;
}
