package com.melnevik.gpoint.ui.widget;

/**
 * Indices run from 0 to getItemsCount() - 1; getItem returns null outside that range.
 */
public interface WheelAdapter {

    /**
     * 获取指定索引处item
     *
     * @param index Item下标
     * @return 越界时返回Null
     */
    String getItem(int index);

    /**
     * 获取items 数量
     *
     * @return 总数量
     */
    int getItemsCount();

    /**
     * 获取最大文字长度
     *
     * @return 最大文字长度
     */
    int getMaxLength();
}
