/*
 * Reply handler for one page of player reviews. It passes the page's items to the paging callback
 * and updates the activity's count label with the server's total followed by a fixed suffix.
 * Errors go to onFailure.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.model.entity.ActivityAppraiseEntityWrapper;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class ReviewFetchCallback extends ResponseCallback<ActivityAppraiseEntityWrapper>
{
    final PlayerReviewPagingListener listener;
    final DataCallback pagingCallback;
    
    ReviewFetchCallback(final PlayerReviewPagingListener listener, final DataCallback pagingCallback) {
        this.listener = listener;
        this.pagingCallback = pagingCallback;
    }
    
    @Override
    public final void onSuccess(final ActivityAppraiseEntityWrapper activityAppraiseEntityWrapper) {
        // No message code is checked here; any reply that reaches onSuccess is treated as data.
        this.pagingCallback.onSuccess(activityAppraiseEntityWrapper.getResult().getData());
        // For example, a total of 12 shows 12 followed by the fixed text.
        this.listener.activity.countView.setText(activityAppraiseEntityWrapper.getResult().getTotalSize() + "\u6761\u8bc4\u8bba");
    }
    
    @Override
    public final void onError(final String s) {
        this.pagingCallback.onFailure(s);
    }
}
