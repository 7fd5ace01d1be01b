package com.melnevik.gpoint.util;

import android.view.View;

/**
 * Shows the sliding view as its animation starts so it is not visible before moving.
 */
final class SlideInListener implements com.d.a.b_2
{
	final SlideInRunnable	owner;

	SlideInListener(SlideInRunnable slideInRunnable)
	{
		this.owner = slideInRunnable;
	}

	@Override
	public final void a(com.d.a.a_2 animation)
	{
		owner.view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void b(com.d.a.a_2 animation)
	{
	}

	@Override
	public final void c(com.d.a.a_2 animation)
	{
	}

}
