/*
 * Converts the order list response for the paging widget. On success it unwraps the result's data
 * list and passes it on; on error it forwards the message to onFailure.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.ActivityOrderListEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;

final class PagingResultCallback extends ResponseCallback<ActivityOrderListEntityWrapper>
{

    PagingResultCallback(PagingDataLoader dataloader, DataCallback callback)
    {
        super();
        loader = dataloader;
        pagingCallback = callback;
    }

    @Override
    public final void onError(String s)
    {
        pagingCallback.onFailure(s);
    }

    @Override
    public final void onSuccess(ActivityOrderListEntityWrapper obj)
    {
        pagingCallback.onSuccess(obj.getResult().getData());
    }

    private PagingDataLoader loader;
    private DataCallback pagingCallback;
}
