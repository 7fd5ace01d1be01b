/*
 * Handles clicks on a NavigationDetailBar by reading the clicked view's id. No other action is
 * taken.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.View;

/** 详细界面Bar按钮回调事件 */
final class DetailBarClickListener implements View.OnClickListener {

    final NavigationDetailBar bar;

    DetailBarClickListener(NavigationDetailBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        // 各按钮点击暂不处理
        v.getId();
        v.getId();
        v.getId();
        v.getId();
    }
}
