package com.melnevik.gpoint.ui.widget;

import android.view.View;

/** 动画结束，隐藏View */
final class HideOnEndListener implements com.d.a.b_2 {

    final ViewMulSwitcher switcher;
    final View view;

    /**
     * Hides the given view when the animation reaches callback b; callbacks a and c are ignored.
     */
    HideOnEndListener(ViewMulSwitcher switcher, View view) {
        this.switcher = switcher;
        this.view = view;
    }

    @Override
    public void a(com.d.a.a_2 animation) {

    }

    @Override
    public void b(com.d.a.a_2 animation) {
        // 隐藏视图
        view.setVisibility(View.GONE);
    }

    @Override
    public void c(com.d.a.a_2 animation) {

    }
}
