/*
 * Paging data source for MovementListActivity. Each page request queries movements with the
 * activity's current filters and routes the outcome through MovementPageCallback or
 * PageErrorCallback. createAdapter builds the list adapter and stores it on the activity.
 */
package com.melnevik.gpoint.ui.movement;

import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

import java.util.List;

final class PagingAdapterFactory
    implements PagingDataSource
{

    @Override
    public final void loadPage(final Paging page, final DataCallback callback)
    {
        // Filters are read when the call is made, so changing cityId, days, crowdIds or keyword
        // affects the next page loaded. The last argument is a fixed string tag.
        AppBootstrap.getInstance().getMovementApi()
                .queryMovements(page, activity.cityId, activity.days, activity.crowdIds, activity.keyword, new MovementPageCallback(this, page, callback), new PageErrorCallback(this, callback), "MovementListActivity");
    }

    @Override
    public final BaseAdapter createAdapter(final List list)
    {
        // The adapter is kept on the activity as well as returned to the caller.
        activity.adapter = new MovementListAdapter(activity, list);
        return activity.adapter;
    }

    final MovementListActivity activity;

    PagingAdapterFactory(MovementListActivity movementlistactivity)
    {
        activity = movementlistactivity;
    }
}
