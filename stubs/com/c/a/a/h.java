// Stand-in replacement for the shared-element activity transition library named com.c.a in this app, written from this app's callers.
package com.c.a.a;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Transition listener: a(View) gets the scene root before the animation, a(View, Animator) its
 * start, a(View, ValueAnimator, float) each frame with the fraction done, b(View, Animator) its end.
 */
public abstract class h {
    public void a(View scene) {
    }

    public void a(View view, Animator animator) {
    }

    public void a(View view, ValueAnimator animator, float fraction) {
    }

    public void b(View view, Animator animator) {
    }
}
