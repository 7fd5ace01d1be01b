package com.melnevik.gpoint.ui.widget;

/**
 * 刷新回调
 */
public interface RefreshCallback {

    /**
     * 回调方法
     */
    void onRefresh();
}
