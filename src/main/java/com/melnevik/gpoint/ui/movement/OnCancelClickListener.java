/*
 * Click handler for a row's cancel button, created on each bind with that row's order; it forwards
 * the order to the adapter's OrderActionListener.cancel, or does nothing while no listener is set.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.UserOrderEntityWrapper;

final class OnCancelClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final UserOrderEntityWrapper.UserOrderEntity.Order order;

    OnCancelClickListener(MyOrderAdapter paramMyOrderAdapter, UserOrderEntityWrapper.UserOrderEntity.Order paramOrder) {
        this.adapter = paramMyOrderAdapter;
        this.order = paramOrder;
    }

    public void onClick(View paramView) {
        if (this.adapter.listener != null)
            this.adapter.listener.cancel(this.order);
    }
}
