/*
 * Starts the pay detail layout's animation through ViewAnimations.animateOnPost as soon as the
 * transition begins. The end and cancel events need no handling.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.util.ViewAnimations;

final class ResultListener
    extends com.nineoldandroids.animation.AnimatorListenerAdapter
{

    ResultListener(MovementPayResultActivity movementpayresultactivity)
    {
        activity = movementpayresultactivity;
    }

    @Override
    public final void onAnimationStart(com.nineoldandroids.animation.Animator animator)
    {
        ViewAnimations.animateOnPost(activity.payDetailLayout);
    }

    @Override
    public final void onAnimationEnd(com.nineoldandroids.animation.Animator animator)
    {
    }

    @Override
    public final void onAnimationCancel(com.nineoldandroids.animation.Animator animator)
    {
    }

    private MovementPayResultActivity activity;
}
