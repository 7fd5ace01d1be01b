package com.melnevik.gpoint.util;

import android.view.View;

/**
 * Slides the view down from one view height above into place over 1000 ms; height must be laid out
 * before run.
 */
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
		float from = -view.getHeight();
		float to = 0;
		com.d.a.u animator = com.d.a.u.a(view, "translationY",
		        new float[] { from, to }).a((long) delay);
		animator.a(new SlideInListener(this));
		animator.a();
	}
}
