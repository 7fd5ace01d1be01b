/*
 * Pull-to-refresh handler that restarts the full load through loadFavorites and ends the list's
 * refresh state at once, without waiting for the reply.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.ui.widget.RefreshCallback;

final class FavRefreshListener implements RefreshCallback
{
    final MyFavFragment fragment;
    
    FavRefreshListener(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onRefresh() {
        this.fragment.loadFavorites();
        this.fragment.pagingList.finishRefresh();
    }
}
