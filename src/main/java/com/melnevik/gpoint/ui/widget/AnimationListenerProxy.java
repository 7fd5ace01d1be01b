package com.melnevik.gpoint.ui.widget;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import android.view.View;

/** 动画监听器代理 */
final class AnimationListenerProxy extends AnimatorListenerAdapter {

    final ViewMulSwitcher switcher;
    final View view;
    /**
     * May be null; every forwarding method checks it before the call.
     */
    final Animator.AnimatorListener listener;

    AnimationListenerProxy(ViewMulSwitcher switcher,
            View view, Animator.AnimatorListener listener) {
        this.switcher = switcher;
        this.view = view;
        this.listener = listener;
    }

    /**
     * The view is made visible before forwarding, so it is shown even when no listener was given.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        // 总是显示该视图
        view.setVisibility(View.VISIBLE);
        if (listener != null)
            listener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (listener != null)
            listener.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (listener != null)
            listener.onAnimationCancel(animation);
    }
}
