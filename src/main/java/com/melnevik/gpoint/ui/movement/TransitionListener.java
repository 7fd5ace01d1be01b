/*
 * TransitionAdapter subclass for the detail activity whose single override defers to the
 * superclass, so it behaves like the plain adapter while holding the activity.
 */
package com.melnevik.gpoint.ui.movement;

import android.animation.Animator;
import android.view.animation.Animation;

import com.transition.anim.listener.TransitionAdapter;

final class TransitionListener extends TransitionAdapter {

    TransitionListener(final MovementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransitionEnd(final Animator animator, final Animation animation, final boolean flag) {
        super.onTransitionEnd(animator, animation, flag);
    }

    final MovementDetailActivity activity;

}
