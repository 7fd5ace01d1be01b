/*
 * Runs on the thread pool to put the fetched city list into AppState and save it as JSON under
 * key_city_list in DataCache.
 */
package com.melnevik.gpoint.ui;

import com.google.gson.Gson;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.CityEntity;
import com.melnevik.gpoint.model.entity.CityListWrapper;
import com.melnevik.gpoint.cache.DataCache;

import java.util.List;

final class CityListSaveTask implements Runnable {

    final CityListCallback callback;
    final CityListWrapper wrapper;

    CityListSaveTask(CityListCallback callback, CityListWrapper wrapper) {
        this.callback = callback;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        // The response must have a non-null result here, though the list inside it may be null.
        List<CityEntity> list = wrapper.getResult().getData();
        // Serialization happens before the null check, but the JSON is stored only when list is
        // non-null.
        String listJson = new Gson().toJson(list);
        if (list != null) {
            AppState.getInstance().setCityList(list);
            DataCache.getInstance().putValue("key_city_list", listJson);
        }
    }
}
