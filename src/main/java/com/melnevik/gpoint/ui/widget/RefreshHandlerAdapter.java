/*
 * Adapts RefreshView callbacks to the pull-to-refresh frame.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/** 下拉刷新处理转接器 */
final class RefreshHandlerAdapter implements PtrHandler {

    final RefreshView refreshView;

    RefreshHandlerAdapter(RefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View rootView, View header) {
        // A set stateListener replaces the library's default check of whether the content can be
        // pulled down.
        return refreshView.stateListener != null ? refreshView.stateListener
                .canRefresh(rootView) : PtrDefaultHandler.checkContentCanBePulledDown(frame, rootView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (refreshView.refreshListener != null)
            refreshView.refreshListener.onRefresh();
    }

}
