/*
 * Task that requests the city list synchronously from the remote API and returns the
 * CityListWrapper it gets back.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.entity.CityListWrapper;

final class CityListTask extends HttpTask {

    final GPointApiImpl service;

    CityListTask(GPointApiImpl service, ResultCallback callback, ErrorListener errorCallback) {
        super(callback, errorCallback);
        this.service = service;
    }

    @Override
    public final Object doRequest() {
        // remote is read from the owning service when the task runs.
        CityListWrapper wrapper = service.remote.syncCityList();
        return wrapper;
    }
}
