/*
 * When a pull-to-refresh starts, it triggers the switcher's reload and ends the refresh.
 */
package com.melnevik.gpoint.ui.widget;

/** 视图切换下拉刷新 */
final class SwitcherRefreshCallback implements RefreshCallback {

    final ViewMulSwitcher switcher;
    final RefreshView refreshView;

    SwitcherRefreshCallback(ViewMulSwitcher switcher, RefreshView refreshView) {
        this.switcher = switcher;
        this.refreshView = refreshView;
    }

    @Override
    public void onRefresh() {
        if (switcher.reloadListener != null)
            switcher.reloadListener.onClick(null);
        // The refresh ends as soon as reloadListener returns, whether or not a listener is set.
        refreshView.refreshComplete();
    }
}
