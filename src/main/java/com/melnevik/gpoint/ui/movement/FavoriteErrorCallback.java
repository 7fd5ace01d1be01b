/*
 * Reports a failed favorite request by showing its message as a toast; the adapter it holds is not
 * read.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class FavoriteErrorCallback implements ErrorListener {
    final MovementListAdapter adapter;

    FavoriteErrorCallback(MovementListAdapter adapterIn) {
        this.adapter = adapterIn;
    }

    @Override
    public void onError(String msg) {
        UiHelper.showToast(msg);
    }
}
