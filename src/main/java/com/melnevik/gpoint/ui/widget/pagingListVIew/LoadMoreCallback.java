/*
 * Handles a next-page result requested by ScrollForwarder. It clears the owner's loading flag so
 * that another request can start, appends the rows to the existing items, and updates state and
 * footer from the page size.
 */
package com.melnevik.gpoint.ui.widget.pagingListVIew;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

final class LoadMoreCallback
        implements DataCallback
{
    final PagingNewListView owner;

    LoadMoreCallback(PagingNewListView listView)
    {
        super();
        owner = listView;
    }

    @Override
    public final void onSuccess(List list)
    {
        owner.loading = false;
        int newState;
        // 20 or more rows means another page may exist. The page is advanced and state 4 keeps the
        // footer in loading mode, which ScrollForwarder requires before fetching again.
        if(list != null && list.size() >= 20)
        {
            newState = 4;
            owner.paging.setPage(1 + owner.paging.getPage());
        } else
        {
            newState = 1;
        }
        if(list != null)
            owner.items.addAll(list);
        owner.state = newState;
        if(owner.state == 4)
            owner.loadFooter.showLoading();
        else
            owner.loadFooter.showText(R.string.list_load_end);
        // The current adapter is refreshed instead of rebuilt, so the appended rows show only if
        // the adapter reads from that same items list.
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailure(String message)
    {
        owner.loading = false;
        // On failure the page counter is not advanced, so a later request asks for the same page
        // again.
        owner.loadFooter.showText(R.string.list_load_failed);
        UiHelper.showToast(message);
    }
}
