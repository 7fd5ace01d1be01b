/*
 * Error listener for the city list load at launch. It ignores failures, so launch goes on as
 * normal.
 */
package com.melnevik.gpoint.ui;

import com.melnevik.gpoint.model.task.ErrorListener;

final class LaunchErrorCallback implements ErrorListener {

    final LaunchActivity activity;

    LaunchErrorCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String msg) {
        //忽略
    }
}
