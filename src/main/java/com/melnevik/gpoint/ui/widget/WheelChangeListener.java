package com.melnevik.gpoint.ui.widget;

/**
 * 滚轮选中项监听器
 */
public interface WheelChangeListener {

    /**
     * 选中项变化回调
     * @param newWheel 新的索引
     */
    void onItemSelected(int newWheel);
}
