package com.melnevik.gpoint.util;

import android.view.View;

/**
 * Makes the view visible when the animation starts and calls the listener once it ends.
 */
final class ShowViewClickListener implements com.d.a.b_2
{
	final View				view;
	final View.OnClickListener	listener;

	ShowViewClickListener(View view, View.OnClickListener listener)
	{
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void a(com.d.a.a_2 animation)
	{
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void b(com.d.a.a_2 animation)
	{
		if (listener != null)
		{
			listener.onClick(view);
		}
	}

	@Override
	public final void c(com.d.a.a_2 animation)
	{
	}

}
