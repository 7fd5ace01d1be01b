package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.util.ViewAnimations;

/**
 * Animation listener on the pay-result activity. Only callback a does anything: it posts an
 * animation of the pay detail layout.
 */
final class ResultListener
    implements com.d.a.b_2
{

    ResultListener(MovementPayResultActivity movementpayresultactivity)
    {
        activity = movementpayresultactivity;
    }

    @Override
    public final void a(com.d.a.a_2 animator)
    {
        ViewAnimations.animateOnPost(activity.payDetailLayout);
    }

    @Override
    public final void b(com.d.a.a_2 animator)
    {
    }

    @Override
    public final void c(com.d.a.a_2 animator)
    {
    }

    private MovementPayResultActivity activity;
}
