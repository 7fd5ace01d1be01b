/*
 * Click handler for a row's detail button, created on each bind with that row's order; it forwards
 * the order to the adapter's OrderActionListener.onDetail, or does nothing while no listener is
 * set.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.UserOrderEntityWrapper;

final class OnDetailClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final UserOrderEntityWrapper.UserOrderEntity.Order order;

    OnDetailClickListener(MyOrderAdapter paramMyOrderAdapter, UserOrderEntityWrapper.UserOrderEntity.Order paramOrder) {
        this.adapter = paramMyOrderAdapter;
        this.order = paramOrder;
    }

    public void onClick(View paramView) {
        if (this.adapter.listener != null)
            this.adapter.listener.onDetail(this.order);
    }
}
