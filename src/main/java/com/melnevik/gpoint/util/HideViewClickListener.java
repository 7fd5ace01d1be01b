/*
 * Animator callback that sets the view to GONE when the animation ends and then passes it to the
 * optional click listener, so the listener sees the hidden state. Start and cancel do nothing.
 */
package com.melnevik.gpoint.util;

import android.view.View;

final class HideViewClickListener extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final View				view;
	final View.OnClickListener	listener;

	HideViewClickListener(View view, View.OnClickListener listener)
	{
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void onAnimationStart(com.nineoldandroids.animation.Animator animation)
	{
	}

	@Override
	public final void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
	{
		view.setVisibility(View.GONE);
		if (listener != null)
		{
			listener.onClick(view);
		}
	}

	@Override
	public final void onAnimationCancel(com.nineoldandroids.animation.Animator animation)
	{
	}

}
