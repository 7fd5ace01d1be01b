/*
 * Opens the order detail screen for the tapped order in the paging list, passing the order's trade
 * number.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.model.entity.ActivityOrderListEntityWrapper.ActivityOrderListEntity.ActivityOrder;

final class OrderItemClickListener
    implements com.melnevik.gpoint.ui.widget.pagingListVIew.ItemClickListener
{

    OrderItemClickListener(PayDetailActivity paydetailactivity)
    {
        activity = paydetailactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i)
    {
        // Positions at or past the adapter count are ignored. With 5 orders loaded, position 5
        // does nothing, where getItem would otherwise read past the end of the list.
        if(i < adapterview.getAdapter().getCount())
        {
            ActivityOrder activityorder = (ActivityOrder)adapterview.getAdapter().getItem(i);
            MovementOrderDetailActivity.start(activity, activityorder.getTradeNo());
        }
    }

    private PayDetailActivity activity;
}
