/*
 * Task that runs a movement search through the remote API, using the paging, keyword, date range,
 * item ids and sort order it was built with.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.entity.MovementWrapper;
import com.melnevik.gpoint.model.entity.Paging;

import java.util.List;

/**
 * 搜索活动的类
 */
final class MovementListTask extends HttpTask {

    final GPointApiImpl service;
    final Paging        paging;
    final String        keyword;
    /**
     * Raw List, so element types are not checked; GPointApiImpl passes a List<Date>.
     */
    final List          dateRange;
    final int[]         item;
    final String        sortOrder;

    MovementListTask(GPointApiImpl service, ResultCallback
            callback, ErrorListener errorCallback, Paging paging, String keyword, List dateRange, int[] item, String sortOrder) {
        super(callback, errorCallback);
        this.service = service;
        this.paging = paging;
        this.keyword = keyword;
        this.dateRange = dateRange;
        this.item = item;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Object doRequest() {
        // The five stored fields are passed in constructor order, with the service's remote client
        // read at run time.
        MovementWrapper wrapper = service.remote.syncSearchMovements(paging, keyword, dateRange, item, sortOrder);
        return wrapper;
    }

}
