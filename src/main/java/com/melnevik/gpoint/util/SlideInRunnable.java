/*
 * Slides a view down into place by animating translationY from minus its height to 0 over 1000 ms.
 * SlideInListener reveals the view at the start.
 */
package com.melnevik.gpoint.util;

import android.view.View;

final class SlideInRunnable implements Runnable
{
	final View	view;
	final int	delay;

	SlideInRunnable(View view)
	{
		this.view = view;
		this.delay = 1000;
	}

	@Override
	public final void run()
	{
		// Height is read when run executes; before layout it is 0, and the view would not move.
		float from = -view.getHeight();
		float to = 0;
		com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY",
		        new float[] { from, to }).setDuration((long) delay);
		animator.addListener(new SlideInListener(this));
		animator.start();
	}
}
