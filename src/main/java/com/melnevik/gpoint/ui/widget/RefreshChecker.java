package com.melnevik.gpoint.ui.widget;

import android.view.View;

/**
 * 下拉刷新检测器
 */
public interface RefreshChecker {

    /**
     * 判断是否可以进行刷新<p/>
     *
     * @param root 根视图
     * @return 返回true表示可以
     */
    boolean canRefresh(View root);
}
