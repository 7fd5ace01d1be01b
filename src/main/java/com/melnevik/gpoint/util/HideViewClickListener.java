package com.melnevik.gpoint.util;

import android.view.View;

/**
 * Hides the view with GONE when the animation ends, then calls the listener.
 */
final class HideViewClickListener implements com.d.a.b_2
{
	final View				view;
	final View.OnClickListener	listener;

	HideViewClickListener(View view, View.OnClickListener listener)
	{
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void a(com.d.a.a_2 animation)
	{
	}

	@Override
	public final void b(com.d.a.a_2 animation)
	{
		view.setVisibility(View.GONE);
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
