// Stand-in replacement for the transition listener library (com.transition.anim.listener), written from this app's callers.
package com.transition.anim.listener;

import android.animation.Animator;
import android.view.animation.Animation;

/** Told when a shared-element transition ends; isEnter is false for the way back. */
public abstract class TransitionAdapter {
    public void onTransitionEnd(Animator animator, Animation animation, boolean isEnter) {
    }
}
