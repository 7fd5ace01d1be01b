/*
 * Receives the city list loaded at launch and passes the CityListWrapper to the app thread pool,
 * where CityListSaveTask stores it away from the calling thread.
 */
package com.melnevik.gpoint.ui;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.CityListWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class CityListCallback extends ResultCallback {

    final LaunchActivity activity;

    CityListCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // This cast is unchecked, so a result of any other type throws ClassCastException here.
        final CityListWrapper wrapper = (CityListWrapper) result;
        AppBootstrap.getInstance().getThreadPool().execute(new CityListSaveTask(this, wrapper));
    }
}
