/*
 * Passes ListView item clicks on to the owner's itemClickListener without the row id. When no
 * listener is set, the click is ignored.
 */
package com.melnevik.gpoint.ui.widget.pagingListVIew;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickForwarder
        implements AdapterView.OnItemClickListener
{

    final PagingNewListView owner;

    ItemClickForwarder(PagingNewListView listView)
    {
        super();
        owner = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(owner.itemClickListener != null)
        {
            owner.itemClickListener.onItemClick(parent, view, position);
        }
    }
}
