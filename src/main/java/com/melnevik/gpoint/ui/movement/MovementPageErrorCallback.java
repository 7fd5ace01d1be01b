/*
 * Error path for one page request made by MyFavPagingListener.loadPage: the error text goes
 * straight to the paging view's DataCallback.onFailure.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class MovementPageErrorCallback implements ErrorListener
{
    final MyFavPagingListener listener;
    final DataCallback pagingCallback;
    
    MovementPageErrorCallback(final MyFavPagingListener listener, final DataCallback pagingCallback) {
        this.listener = listener;
        this.pagingCallback = pagingCallback;
    }
    
    @Override
    public final void onError(final String s) {
        this.pagingCallback.onFailure(s);
    }
}
