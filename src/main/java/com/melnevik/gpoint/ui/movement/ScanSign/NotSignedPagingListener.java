/*
 * Feeds the not-signed paging list: loadPage asks the app's data store for one page of unsigned
 * entries for the fragment's sku id, with UnsignedListCallback getting the result and the list
 * view's callback, and createAdapter wraps a list in an UnsignedAdapter.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

import java.util.List;

final class NotSignedPagingListener
        implements PagingDataSource {

    final NotSignedListFragment fragment;

    NotSignedPagingListener(NotSignedListFragment notSignedListFragment) {
        this.fragment = notSignedListFragment;
    }

    @Override // com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource
    public void loadPage(Paging paging, DataCallback dataCallback) {
        AppBootstrap.getInstance().getDataStore().getUnsignedList(paging, fragment.skuId, new UnsignedListCallback(this, dataCallback), "ScanNotSignedFragment");
    }

    @Override // com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource
    public BaseAdapter createAdapter(List list) {
        // The adapter is stored on the fragment as well as returned, so the fragment keeps a
        // reference to the one in use.
        fragment.adapter = new UnsignedAdapter(fragment.activity, list);
        return fragment.adapter;
    }
}
