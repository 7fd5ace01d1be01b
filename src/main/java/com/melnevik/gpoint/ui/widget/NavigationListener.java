package com.melnevik.gpoint.ui.widget;

/**
 * 标题栏回调监听器
 */
public interface NavigationListener {

    /**
     * 标题栏项点击回调
     * @param type 1左侧，2标题，3右侧
     */
    void onNavigate(int type);
}
