package com.melnevik.gpoint.util;

import android.view.View;

/**
 * Shows the view on animation start; the listener is always null here, so end does nothing.
 */
final class ShowViewListener implements com.d.a.b_2
{
	final View				view;
	final View.OnClickListener	listener;

	ShowViewListener(View view)
	{
		this.view = view;
		this.listener = null;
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
