/*
 * Supplies data to the pay detail paging list. The paging widget asks it for an adapter over the
 * loaded orders and for page loads.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

import java.util.List;

final class PagingDataLoader
    implements PagingDataSource
{

    PagingDataLoader(PayDetailActivity paydetailactivity)
    {
        activity = paydetailactivity;
    }

    @Override
    public final BaseAdapter createAdapter(List list)
    {
        // Kept on the activity so the screen can reach the current adapter.
        activity.adapter = new ActivityOrderAdapter(list);
        return activity.adapter;
    }

    @Override
    public final void loadPage(Paging paging, DataCallback callback)
    {
        // Requests the orders for the activity's skuId and passes the response to the widget's
        // callback through PagingResultCallback.
        AppBootstrap.getInstance().getDataStore().getActivityOrderList(activity.skuId, new PagingResultCallback(this, callback), "MovementListActivity");
    }

    private PayDetailActivity activity;
}
