/*
 * Runs on the thread pool to store the system parameters loaded at launch. The ResultEntity goes
 * into AppState, and if Gson can serialize it, its JSON goes into DataCache under
 * key_system_params. A response without a result changes nothing.
 */
package com.melnevik.gpoint.ui;

import com.google.gson.Gson;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper;
import com.melnevik.gpoint.cache.DataCache;

final class SystemParamsSaveTask implements Runnable {

    final LaunchSystemParamsCallback parent;
    final SystemParamsEntityWrapper wrapper;

    SystemParamsSaveTask(LaunchSystemParamsCallback parent, SystemParamsEntityWrapper wrapper) {
        this.parent = parent;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        if (wrapper.getResult() != null) {
            // AppState is updated before serialization, so the in-memory copy is set even when the
            // cache write is skipped.
            AppState.getInstance().setSystemParams(wrapper.getResult());
            String systemParamsJson = null;
            // A failure while serializing is swallowed and leaves systemParamsJson null, so the
            // cache write below is skipped.
            try {
                systemParamsJson = new Gson().toJson(wrapper.getResult());
            } catch (Exception e) {
                //ignore
            }
            if (systemParamsJson != null) {
                DataCache.getInstance().putValue("key_system_params",
                        systemParamsJson);
            }
        }

    }
}
