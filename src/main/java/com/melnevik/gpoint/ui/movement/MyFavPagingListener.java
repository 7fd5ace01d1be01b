/*
 * Data source for the favorites paging list: it loads each page from the movement API and builds
 * the row adapter. It stores the adapter on the fragment so that the swipe-delete listener can
 * look up rows.
 */
package com.melnevik.gpoint.ui.movement;

import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

import java.util.List;

final class MyFavPagingListener implements PagingDataSource
{
    final MyFavFragment fragment;
    
    MyFavPagingListener(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void loadPage(final Paging paging, final DataCallback pagingCallback) {
        // Each request gets new callbacks bound to that request's DataCallback, so each reply goes
        // back to the request that asked for it.
        AppBootstrap.getInstance().getMovementApi().loadFavoriteMovements(paging, new MyFavPageCallback(this, pagingCallback), new MovementPageErrorCallback(this, pagingCallback), "MyFavFragment");
    }
    
    @Override
    public final BaseAdapter createAdapter(final List list) {
        // Replaces any earlier adapter on the fragment with one built over the list that the
        // paging view passes in.
        this.fragment.adapter = new MovementAdapter(this.fragment.getActivity(), list);
        return this.fragment.adapter;
    }
}
