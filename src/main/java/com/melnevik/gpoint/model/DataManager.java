package com.melnevik.gpoint.model;

import com.melnevik.gpoint.model.api.MovementApi;
import com.melnevik.gpoint.model.task.ServiceApi;

/**
 * Hands out the request classes that AppBootstrap creates.
 */
public final class DataManager {

    private static final DataManager instance = new DataManager();

    public static DataManager getInstance() {
        return instance;
    }

    public MovementApi getMovementApi() {
        return AppBootstrap.getInstance().getMovementApi();
    }

    public ServiceApi getOrderApi() {
        return AppBootstrap.getInstance().getDataStore();
    }
}
