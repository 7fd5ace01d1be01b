/*
 * Success handler for a request from MyPublishListActivity. It closes the activity's
 * loadingDialog, shows a fixed toast, and calls reload on pagingListView so the list is fetched
 * again.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class MyPublishEndCallback extends ResultCallback {

    final MyPublishListActivity activity;

    MyPublishEndCallback(MyPublishListActivity mypublishlistactivity) {
        activity = mypublishlistactivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast("\u6D3B\u52A8\u7ED3\u675F");
        activity.pagingListView.reload();
    }
}
