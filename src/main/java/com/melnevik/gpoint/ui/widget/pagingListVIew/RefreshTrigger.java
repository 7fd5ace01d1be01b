/*
 * Reacts to a pull-to-refresh from the RefreshView. A refreshListener set by the caller replaces
 * the built-in behaviour entirely. Otherwise the page counter restarts with a new Paging and the
 * first page is loaded into RefreshDataCallback.
 */
package com.melnevik.gpoint.ui.widget.pagingListVIew;

import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.RefreshCallback;

final class RefreshTrigger
        implements RefreshCallback
{

    final PagingNewListView owner;

    RefreshTrigger(PagingNewListView listView)
    {
        super();
        owner = listView;
    }

    @Override
    public final void onRefresh()
    {
        if(owner.refreshListener != null)
        {
            owner.refreshListener.onRefresh();
        } else
        {
            owner.paging = new Paging();
            if(owner.dataSource != null)
            {
                owner.dataSource.loadPage(owner.paging, new RefreshDataCallback(owner));
            }
        }
    }
}
