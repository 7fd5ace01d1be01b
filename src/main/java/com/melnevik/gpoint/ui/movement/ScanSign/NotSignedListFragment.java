/*
 * Lists the participants of one sku who have not signed in, as a paging list view. newInstance
 * stores the sku id in the arguments; onCreateView builds the list view, and onActivityCreated
 * reads the sku id and activity, attaches NotSignedPagingListener as data source and reloads the
 * list.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;

public final class NotSignedListFragment extends BaseFragment {

    Activity activity;
    UnsignedAdapter adapter;
    private View contentView;
    PagingNewListView listView;
    String skuId;

    public static Fragment newInstance(String skuId) {
        Fragment fragment = new NotSignedListFragment();
        Bundle args = new Bundle();
        args.putString("skuId", skuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.listView = new PagingNewListView(getActivity());
        return this.listView;
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // skuId and activity are set before setDataSource and reload, because the paging listener
        // reads both when it loads pages and builds the adapter.
        skuId = getArguments().getString("skuId");
        activity = getActivity();
        contentView = getView();
        listView.setDataSource(new NotSignedPagingListener(this));
        listView.reload();
    }
}
