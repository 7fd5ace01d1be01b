/*
 * Hides a view with GONE when its animation ends. The start and cancel callbacks are empty, so a
 * cancelled animation leaves the view in its current visibility.
 */
package com.melnevik.gpoint.ui.widget;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import android.view.View;

/** 动画结束，隐藏View */
final class HideOnEndListener extends AnimatorListenerAdapter {

    final ViewMulSwitcher switcher;
    final View view;

    HideOnEndListener(ViewMulSwitcher switcher, View view) {
        this.switcher = switcher;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 隐藏视图
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }
}
