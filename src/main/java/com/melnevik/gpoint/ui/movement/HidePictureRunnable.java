/*
 * Makes MovementDetailActivity's shared transition view invisible on the main thread; run has no
 * null check, so the view must still be set.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class HidePictureRunnable
	implements Runnable
{
	final DetailAnimListener owner;

	HidePictureRunnable(DetailAnimListener listener)
	{
		owner = listener;
	}

	public final void run()
	{
		MovementDetailActivity.sharedTransitionView.setVisibility(View.INVISIBLE);
	}
}
