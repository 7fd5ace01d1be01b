package com.melnevik.gpoint.util;

import android.view.View;

/**
 * Shows the view on start and calls the owner's listener on end when set.
 */
final class SlideListener implements com.d.a.b_2
{
	final SlideRunnable	owner;

	SlideListener(SlideRunnable slideRunnable)
	{
		this.owner = slideRunnable;
	}

	@Override
	public final void a(com.d.a.a_2 animation)
	{
		owner.view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void b(com.d.a.a_2 animation)
	{
		if (owner.listener != null)
		{
			owner.listener.onClick(owner.view);
		}
	}

	@Override
	public final void c(com.d.a.a_2 animation)
	{
	}

}
