package com.melnevik.gpoint.ui.widget;

import android.view.View;

/** 下拉刷新处理转接器 */
final class RefreshHandlerAdapter implements in.srain.cube.views.ptr.f {

    final RefreshView refreshView;

    RefreshHandlerAdapter(RefreshView refreshView) {
        this.refreshView = refreshView;
    }

    /**
     * A custom checker decides whether pull-to-refresh may start; without one, the library default
     * check is used.
     */
    @Override
    public boolean a(View rootView) {
        return refreshView.stateListener != null ? refreshView.stateListener
                .canRefresh(rootView) : in.srain.cube.views.ptr.b_2.b(rootView);
    }

    /**
     * Refresh start is forwarded only if a refresh listener is set.
     */
    @Override
    public void a() {
        if (refreshView.refreshListener != null)
            refreshView.refreshListener.onRefresh();
    }

}
