/*
 * Animator callback that makes the view VISIBLE as the animation starts, so it is seen throughout.
 * When the animation ends, it passes the view to the optional click listener.
 */
package com.melnevik.gpoint.util;

import android.view.View;

final class ShowViewClickListener extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final View				view;
	final View.OnClickListener	listener;

	ShowViewClickListener(View view, View.OnClickListener listener)
	{
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void onAnimationStart(com.nineoldandroids.animation.Animator animation)
	{
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
	{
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
