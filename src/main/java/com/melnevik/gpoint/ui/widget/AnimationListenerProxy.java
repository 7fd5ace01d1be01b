package com.melnevik.gpoint.ui.widget;

import android.view.View;

/** 动画监听器代理 */
final class AnimationListenerProxy implements com.d.a.b_2 {

    final ViewMulSwitcher switcher;
    final View view;
    final com.d.a.b_2 listener;

    /**
     * Wraps an optional listener so the target view is made visible before forwarding callbacks;
     * listener may be null.
     */
    AnimationListenerProxy(ViewMulSwitcher switcher,
            View view, com.d.a.b_2 listener) {
        this.switcher = switcher;
        this.view = view;
        this.listener = listener;
    }

    /**
     * Visibility is set in callback a before forwarding, so the view is shown even when listener
     * is null.
     */
    @Override
    public void a(com.d.a.a_2 animation) {
        // 总是显示该视图
        view.setVisibility(View.VISIBLE);
        if (listener != null)
            listener.a(animation);
    }

    @Override
    public void b(com.d.a.a_2 animation) {
        if (listener != null)
            listener.b(animation);
    }

    @Override
    public void c(com.d.a.a_2 animation) {
        if (listener != null)
            listener.c(animation);
    }
}
