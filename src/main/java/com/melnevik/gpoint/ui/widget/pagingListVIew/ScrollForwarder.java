/*
 * Forwards list scroll events to the owner's scrollListener, and starts a load of the next page
 * when the user stops at the end of the list.
 */
package com.melnevik.gpoint.ui.widget.pagingListVIew;

import android.widget.AbsListView;

final class ScrollForwarder
        implements AbsListView.OnScrollListener
{

    final PagingNewListView owner;

    ScrollForwarder(PagingNewListView listView)
    {
        super();
        owner = listView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
        if(owner.scrollListener != null)
        {
            owner.scrollListener.onScrollStateChanged(absListView, scrollState);
        }
        // More is loaded only when scrolling has stopped, the last row is visible, the footer is
        // in loading mode, the page counter is above zero, and no load is already running. For
        // example, with 21 rows counting the footer, the last visible position must be 20.
        if(scrollState != 0 || absListView.getLastVisiblePosition() < absListView.getCount() - 1 || !owner.loadFooter.isLoading() || owner.paging.getPage() <= 0 || owner.loading)
        {
            return;
        }
        // Set before the request so that repeated idle events do not start a second load;
        // LoadMoreCallback clears it.
        owner.loading = true;
        if(owner.dataSource != null)
        {
            owner.dataSource.loadPage(owner.paging, new LoadMoreCallback(owner));
        }
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if(owner.scrollListener != null)
        {
            owner.scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
