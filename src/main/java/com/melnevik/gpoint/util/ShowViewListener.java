/*
 * Animator callback that makes the view VISIBLE when its animation starts. The only constructor
 * sets listener to null, so the end callback never invokes anything.
 */
package com.melnevik.gpoint.util;

import android.view.View;

final class ShowViewListener extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final View				view;
	final View.OnClickListener	listener;

	ShowViewListener(View view)
	{
		this.view = view;
		this.listener = null;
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
