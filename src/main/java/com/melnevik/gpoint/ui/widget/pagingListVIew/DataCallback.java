package com.melnevik.gpoint.ui.widget.pagingListVIew;

import java.util.List;

/**
 * <pre>
 * PagingView内部通信用Callback
 * </pre>
 */
public interface DataCallback<T>
{
    /**
     * <pre>
     * 请求成功时调用
     * </pre>
     *
     * @param dataList 数据集合
     */
    void onSuccess(List<T> dataList);

    /**
     * <pre>
     * 请求失败时调用
     * </pre>
     *
     * @param errorMsg 错误信息
     */
    void onFailure(String errorMsg);

}
