/*
 * Bridges a data store reply to the paging list's DataCallback: a success passes the result's data
 * list on, and an error passes the message to onFailure.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import com.melnevik.gpoint.model.entity.GetUnsignedEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;

/**
 * Hands a page of sign-in entries to the paging list, or the error text.
 */
final class UnsignedListCallback extends ResponseCallback<GetUnsignedEntityWrapper> {

    final PagingDataSource source;
    final DataCallback dataCallback;

    UnsignedListCallback(PagingDataSource source, DataCallback dataCallback) {
        this.source = source;
        this.dataCallback = dataCallback;
    }

    @Override
    public void onSuccess(GetUnsignedEntityWrapper wrapper) {
        dataCallback.onSuccess(wrapper.getResult().getData());
    }

    @Override
    public void onError(String errorMessage) {
        // The paging list gets the error text as it came.
        dataCallback.onFailure(errorMessage);
    }
}
