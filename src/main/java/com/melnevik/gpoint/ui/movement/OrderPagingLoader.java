/*
 * Paging data source for MyOrderListFragment. loadPage requests one page of the user's orders,
 * filtered by the fragment's status, and routes the reply to the list's DataCallback;
 * createAdapter builds the MyOrderAdapter with an OrderActionHandler.
 */
package com.melnevik.gpoint.ui.movement;

import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

import java.util.List;

/**
 * 我的订单分页数据源
 */
final class OrderPagingLoader implements PagingDataSource {
    final MyOrderListFragment fragment;

    OrderPagingLoader(MyOrderListFragment paramMyOrderListFragment) {
        this.fragment = paramMyOrderListFragment;
    }

    @Override
    public void loadPage(Paging paging, DataCallback callback) {
        AppBootstrap
                .getInstance()
                .getMovementApi()
                .getMyOrders(paging,
                        this.fragment.status,
                        new OrderListSuccessCallback(this, callback),
                        new OrderListErrorCallback(this, callback),
                        "MyOrderFragment");
    }

    @Override
    public BaseAdapter createAdapter(List list) {
        // The adapter is stored on the fragment so that its onActivityResult knows a list exists,
        // and the action handler is attached before the adapter is returned.
        fragment.adapter = new MyOrderAdapter(fragment.activity, list);
        fragment.adapter.setListener(new OrderActionHandler(this));
        return fragment.adapter;
    }
}
