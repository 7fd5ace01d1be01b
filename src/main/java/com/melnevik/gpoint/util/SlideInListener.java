/*
 * Animator callback for SlideInRunnable: it makes the runnable's view VISIBLE as the slide starts,
 * so a hidden view appears while moving in.
 */
package com.melnevik.gpoint.util;

import android.view.View;

final class SlideInListener extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final SlideInRunnable	owner;

	SlideInListener(SlideInRunnable slideInRunnable)
	{
		this.owner = slideInRunnable;
	}

	@Override
	public final void onAnimationStart(com.nineoldandroids.animation.Animator animation)
	{
		owner.view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
	{
	}

	@Override
	public final void onAnimationCancel(com.nineoldandroids.animation.Animator animation)
	{
	}

}
