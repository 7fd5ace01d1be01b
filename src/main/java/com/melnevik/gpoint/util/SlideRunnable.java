/*
 * When run, animates a view's translationY from fromY to its resting 0 over 300 ms, with
 * SlideListener revealing it. For example, fromY 200 rises into place from 200 px below.
 */
package com.melnevik.gpoint.util;

import android.view.View;

final class SlideRunnable implements Runnable
{
	final View				view;
	final float				fromY;
	final float				toY;
	final View.OnClickListener	listener;

	SlideRunnable(View view, float fromY)
	{
		this.view = view;
		this.fromY = fromY;
		this.toY = 0;
		this.listener = null;
	}

	@Override
	public final void run()
	{
		com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", new float[] { fromY, toY }).setDuration(300L);
		animator.addListener(new SlideListener(this));
		animator.start();
	}
}
