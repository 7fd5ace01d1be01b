/*
 * Handles the reply to one favorites page request from MyFavPagingListener.loadPage and decides
 * what the screen shows. A success code with a total size of 0 shows the switcher's empty view.
 * Any other success hands the page's data to the paging callback, while other codes and an expired
 * session report a failure to it.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.model.entity.MovementWrapper;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class MyFavPageCallback extends ResultCallback
{
    final MyFavPagingListener listener;
    final DataCallback pagingCallback;
    
    MyFavPageCallback(final MyFavPagingListener listener, final DataCallback pagingCallback) {
        this.listener = listener;
        this.pagingCallback = pagingCallback;
    }
    
    @Override
    public final void onSuccess(final Object o) {
        final MovementWrapper movementWrapper = (MovementWrapper)o;
        if (movementWrapper.getMsgCode() == 100) {
            // The empty case skips pagingCallback.onSuccess; it calls showContent on the paging
            // list before switching to the empty view.
            if (movementWrapper.getResult().getTotalSize() == 0) {
                this.listener.fragment.pagingList.showContent();
                this.listener.fragment.switcher.showEmpty();
            }
            else {
                // Switching back to content first undoes an earlier empty view, for example after
                // a refresh that finds new favorites.
                this.listener.fragment.switcher.showContent();
                this.pagingCallback.onSuccess(movementWrapper.getResult().getData());
            }
        }
        else {
            this.pagingCallback.onFailure(movementWrapper.getMessage());
        }
    }
    
    @Override
    public final boolean handleSessionExpired() {
        // Session expiry is reported as a page failure, using the text of a string resource.
        this.pagingCallback.onFailure(this.listener.fragment.getString(R.string.other_place_logined));
        return true;
    }
}
