package com.melnevik.gpoint.ui.widget.pagingListVIew;

import android.widget.BaseAdapter;

import com.melnevik.gpoint.model.entity.Paging;

import java.util.List;

/**
 * <pre>
 * PagingView的数据源（由调用者提供的）
 * </pre>
 */
public interface PagingDataSource<T>
{

    /**
     * <pre>
     * 加载PagingView里ListView的分页内容
     * </pre>
     *
     * @param page     分页信息
     * @param callback 回调
     */
    void loadPage(Paging page, DataCallback callback);

    /**
     * <pre>
     * 加载PagingView里ListView里每个条目的Adapter
     * </pre>
     *
     * @param respDataList 数据集合
     */
    BaseAdapter createAdapter(List<T> respDataList);

}
