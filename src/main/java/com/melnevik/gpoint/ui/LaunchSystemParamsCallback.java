/*
 * Receives the system parameters loaded at launch and passes them to SystemParamsSaveTask on the
 * app thread pool. Load errors are dropped, so launch navigation does not depend on this request.
 */
package com.melnevik.gpoint.ui;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;

final class LaunchSystemParamsCallback extends ResponseCallback<SystemParamsEntityWrapper> {

    final LaunchActivity activity;

    LaunchSystemParamsCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(SystemParamsEntityWrapper wrapper) {
        AppBootstrap.getInstance().getThreadPool().execute(new SystemParamsSaveTask(this, wrapper));
    }

    @Override
    public final void onError(String msg) {
        //忽略
    }

}
