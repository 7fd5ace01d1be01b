/*
 * Fragment whose whole view is a paging list. It reads the SKU id from its arguments, registers
 * itself as the list's data source and reloads. Each page request goes to the data store's signed
 * query, and the reply comes back through UnsignedListCallback into the list, which builds rows
 * with UnsignedAdapter.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;

import java.util.List;

/**
 * Paged list of signed entries for one SKU, the signed tab beside NotSignedListFragment.
 */
public final class ScanSignFragment extends BaseFragment implements PagingDataSource {

    PagingNewListView listView;
    String skuId;

    /**
     * Use this factory: the SKU id travels in the arguments bundle, which the system keeps when it
     * recreates the fragment, and onActivityCreated reads it from there.
     */
    public static Fragment newInstance(String skuId) {
        Fragment fragment = new ScanSignFragment();
        Bundle args = new Bundle();
        args.putString("skuId", skuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new PagingNewListView(getActivity());
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before reload, since loadPage sends skuId with each page request.
        skuId = getArguments().getString("skuId");
        listView.setDataSource(this);
        listView.reload();
    }

    @Override
    public void loadPage(Paging paging, DataCallback dataCallback) {
        AppBootstrap.getInstance().getDataStore().getSigned(paging, skuId, new UnsignedListCallback(this, dataCallback));
    }

    @Override
    public BaseAdapter createAdapter(List list) {
        return new UnsignedAdapter(getActivity(), list);
    }
}
