/*
 * Bridges the network reply for one page of followed users to the paging list's DataCallback.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.UserListEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class AttentionPageCallback extends ResponseCallback<UserListEntityWrapper> {

    final MyAttentionLoadListener listener;
    final DataCallback callback;

    AttentionPageCallback(MyAttentionLoadListener listener, DataCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(UserListEntityWrapper entityWrapper) {
        // Unwraps result and then data, so the paging widget receives the plain list of users for
        // this page.
        callback.onSuccess(entityWrapper.getResult().getData());
    }

    @Override
    public final void onError(String msg) {
        // The error message is passed through unchanged so the paging list can report the failed
        // load.
        callback.onFailure(msg);
    }
}
