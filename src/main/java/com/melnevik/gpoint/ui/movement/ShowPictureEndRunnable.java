/*
 * On the main thread, makes the shared transition view visible again if it is still set, then
 * calls clearTransitionPending.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class ShowPictureEndRunnable
	implements Runnable
{
	final DetailAnimListener owner;

	ShowPictureEndRunnable(DetailAnimListener listener)
	{
		owner = listener;
	}

	public final void run()
	{
		if (MovementDetailActivity.sharedTransitionView != null)
			MovementDetailActivity.sharedTransitionView.setVisibility(View.VISIBLE);
		MovementDetailActivity.clearTransitionPending();
	}
}
