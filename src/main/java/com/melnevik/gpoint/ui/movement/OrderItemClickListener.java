/*
 * When a row of MyOrderListFragment's list is tapped, opens the detail screen for that order's
 * activity. It passes the activity id as a string, the row's poster view for the transition, and
 * the poster URL; taps for which CommonUtils.isFastClick is true are skipped.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.UserOrderEntityWrapper;
import com.melnevik.gpoint.ui.widget.pagingListVIew.ItemClickListener;
import com.melnevik.gpoint.util.CommonUtils;

final class OrderItemClickListener implements ItemClickListener {
    final MyOrderListFragment fragment;

    OrderItemClickListener(MyOrderListFragment paramMyOrderListFragment) {
        this.fragment = paramMyOrderListFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position) {
        if (!CommonUtils.isFastClick()) {
            // Positions at or beyond the adapter's count are ignored, so getItem only sees indexes
            // inside the order list.
            if (position < parent.getAdapter().getCount()) {
                UserOrderEntityWrapper.UserOrderEntity.Order item =
                        (UserOrderEntityWrapper.UserOrderEntity.Order) parent.getAdapter().getItem(position);

                // Open movement detail.
                MovementDetailActivity.startWithTransition(fragment.activity, item
                                .getActivityId() + "",
                        view.findViewById(R.id.iv_pic), item.getPosterUrl());
            }
        }
    }
}
