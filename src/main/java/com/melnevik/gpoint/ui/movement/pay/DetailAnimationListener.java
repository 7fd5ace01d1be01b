package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.util.ViewAnimations;

/**
 * Animation callback for the detail screen.
 */
final class DetailAnimationListener implements com.d.a.b_2 {

    final MovementOrderDetailActivity activity;

    DetailAnimationListener(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    /**
     * Starts the pay detail layout animation through a post.
     */
    @Override
    public final void a(final com.d.a.a_2 animation) {
        ViewAnimations.animateOnPost(activity.payDetailLayout);
    }

    @Override
    public final void b(final com.d.a.a_2 animation) {
    }

    @Override
    public final void c(final com.d.a.a_2 animation) {
    }
}
