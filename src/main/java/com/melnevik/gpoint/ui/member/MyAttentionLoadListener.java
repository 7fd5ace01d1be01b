/*
 * Feeds the paging list of followed users. loadPage asks the data store for one page and returns
 * it through AttentionPageCallback. createAdapter builds a MemberAdapter over the loaded data and
 * stores it on the activity, where SwipeMenuItemListener reads it.
 */
package com.melnevik.gpoint.ui.member;

import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

import java.util.List;

final class MyAttentionLoadListener implements PagingDataSource {

    final MyAttentionListActivity activity;

    MyAttentionLoadListener(MyAttentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadPage(Paging paging, DataCallback callback) {
        AppBootstrap.getInstance().getDataStore().getMyAttentionList(paging,
                new AttentionPageCallback(this, callback), "MyAttentionListActivity");
    }

    @Override
    public final BaseAdapter createAdapter(List pageData) {
        // Each call replaces activity.adapter, so swipe menu lookups always use the adapter
        // created last.
        activity.adapter = new MemberAdapter(pageData);
        return activity.adapter;
    }
}
