/*
 * Handles a pull-to-refresh reload requested by RefreshTrigger. It ends the refresh indicator,
 * sets state and footer from the page size, and replaces items and the adapter with the new rows.
 * On failure it only shows a toast and ends the refresh, so the old rows stay.
 */
package com.melnevik.gpoint.ui.widget.pagingListVIew;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

final class RefreshDataCallback
        implements DataCallback
{

    final PagingNewListView owner;

    RefreshDataCallback(PagingNewListView listView)
    {
        super();
        owner = listView;
    }

    @Override
    public final void onSuccess(List list)
    {
        int newState;
        // An empty list takes the else branch: state 1 and the end text, with no switch to the
        // empty view.
        if(list.size() >= 20)
        {
            newState = 4;
            owner.paging.setPage(1 + owner.paging.getPage());
        } else
        {
            newState = 1;
        }
        // Called before the state and adapter updates, so the indicator ends even if building the
        // adapter throws.
        owner.refreshView.refreshComplete();

        owner.state = newState;
        if(owner.state == 4)
            owner.loadFooter.showLoading();
        else
            owner.loadFooter.showText(R.string.list_load_end);

        owner.items = list;
        owner.updateAdapter(list);
    }

    @Override
    public final void onFailure(String message)
    {
        UiHelper.showToast(message);
        owner.refreshView.refreshComplete();
    }
}
