/*
 * Animator callback for SlideRunnable that shows the view at the start and passes it to the
 * runnable's listener at the end. SlideRunnable's constructor always sets that listener to null.
 */
package com.melnevik.gpoint.util;

import android.view.View;

final class SlideListener extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final SlideRunnable	owner;

	SlideListener(SlideRunnable slideRunnable)
	{
		this.owner = slideRunnable;
	}

	@Override
	public final void onAnimationStart(com.nineoldandroids.animation.Animator animation)
	{
		owner.view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
	{
		if (owner.listener != null)
		{
			owner.listener.onClick(owner.view);
		}
	}

	@Override
	public final void onAnimationCancel(com.nineoldandroids.animation.Animator animation)
	{
	}

}
