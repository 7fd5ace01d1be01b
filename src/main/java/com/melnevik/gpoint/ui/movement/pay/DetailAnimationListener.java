/*
 * Animator listener for the order detail screen that starts the pay detail layout's animation
 * through ViewAnimations when an animation begins; end and cancel do nothing.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.util.ViewAnimations;

final class DetailAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    final MovementOrderDetailActivity activity;

    DetailAnimationListener(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    @Override
    public final void onAnimationStart(final com.nineoldandroids.animation.Animator animation) {
        // The layout is read from the activity when the callback fires, so it must already be
        // bound by the time the animation starts.
        ViewAnimations.animateOnPost(activity.payDetailLayout);
    }

    @Override
    public final void onAnimationEnd(final com.nineoldandroids.animation.Animator animation) {
    }

    @Override
    public final void onAnimationCancel(final com.nineoldandroids.animation.Animator animation) {
    }
}
