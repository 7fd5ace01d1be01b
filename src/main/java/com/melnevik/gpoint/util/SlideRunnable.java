package com.melnevik.gpoint.util;

import android.view.View;

/**
 * Slides the view from fromY to 0 over 300 ms; the listener is always null.
 */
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
		com.d.a.u animator = com.d.a.u.a(view, "translationY", new float[] { fromY, toY }).a(300L);
		animator.a(new SlideListener(this));
		animator.a();
	}
}
