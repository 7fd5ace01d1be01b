/*
 * Data source for a paged list of a player's reviews. Each page request records the activity as
 * current, loads reviews for the activity's userId, and routes the reply to ReviewFetchCallback.
 * createAdapter builds the row adapter and stores it on the activity.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

import java.lang.ref.WeakReference;
import java.util.List;

final class PlayerReviewPagingListener implements PagingDataSource
{
    final MovementReviewPlayerListActivity activity;
    
    PlayerReviewPagingListener(final MovementReviewPlayerListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void loadPage(final Paging paging, final DataCallback pagingCallback) {
        // The activity is wrapped in a WeakReference, so recording it does not by itself keep it
        // from being garbage collected.
        AppBootstrap.getInstance().setCurrentActivity(new WeakReference<Activity>(this.activity));
        AppBootstrap.getInstance().getDataStore().loadPlayerReviews(paging, this.activity.userId, new ReviewFetchCallback(this, pagingCallback), "MovementReviewPlayerListActivity");
    }
    
    @Override
    public final BaseAdapter createAdapter(final List list) {
        // Each call replaces the activity's previous adapter with one built over the list passed
        // in.
        this.activity.reviewAdapter = new PlayerReviewAdapter(this.activity, list);
        return this.activity.reviewAdapter;
    }
}
