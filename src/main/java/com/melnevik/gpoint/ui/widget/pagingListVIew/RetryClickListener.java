/*
 * Handles the switcher's retry click. A caller-set clickListener is called with a null view;
 * without one, reload fetches the first page again.
 */
package com.melnevik.gpoint.ui.widget.pagingListVIew;

import android.view.View;

final class RetryClickListener
        implements View.OnClickListener
{

    final PagingNewListView owner;

    RetryClickListener(PagingNewListView listView)
    {
        super();
        owner = listView;
    }

    @Override
    public final void onClick(View view)
    {
        if(owner.clickListener != null)
        {
            owner.clickListener.onClick(null);
        } else
        {
            owner.reload();
        }
    }
}
