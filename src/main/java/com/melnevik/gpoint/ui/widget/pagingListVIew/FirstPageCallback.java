/*
 * Receives the first page requested by reload and updates the owning list's switcher, page
 * counter, items, state and footer. A null or empty list shows the empty view and leaves items and
 * state unchanged. A page of 20 or more rows advances the page and sets state 4, so scrolling can
 * fetch more. A shorter page sets state 1 and shows the end text. On failure it shows the error
 * view and a toast, clears items and sets state 3.
 */
package com.melnevik.gpoint.ui.widget.pagingListVIew;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

final class FirstPageCallback
        implements DataCallback
{
    final PagingNewListView owner;

    FirstPageCallback(PagingNewListView listView)
    {
        super();
        owner = listView;
    }

    @Override
    public final void onSuccess(List list)
    {
        int newState;
        if(list == null || list.size() <= 0)
        {
            owner.switcher.showEmpty();
        } else
        {
            owner.switcher.showContent();
            // 一页20条，满页说明还有下一页
            if(list.size() >= 20)
            {
                newState = 4;
                // The advanced page is the one the next load-more request sends. ScrollForwarder
                // only loads more once the page is above zero.
                owner.paging.setPage(1 + owner.paging.getPage());
            } else
            {
                newState = 1;
            }
            owner.items = list;
            owner.state = newState;
            if(owner.state == 1 || owner.state == 4)
            {
                if(owner.state == 4)
                {
                    owner.loadFooter.showLoading();
                } else
                {
                    owner.loadFooter.showText(R.string.list_load_end);
                }
                // Builds a new adapter from this list, replacing any adapter the ListView had
                // before.
                owner.updateAdapter(list);
            }
        }
    }

    @Override
    public final void onFailure(String message)
    {
        owner.switcher.showError();
        UiHelper.showToast(message);
        owner.items = null;
        owner.state = 3;
        if(owner.state == 1 || owner.state == 4)
        {
            if(owner.state == 4)
            {
                owner.loadFooter.showLoading();
            } else
            {
                owner.loadFooter.showText(R.string.list_load_end);
            }
            owner.updateAdapter(null);
        }
    }
}
