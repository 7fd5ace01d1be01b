/*
 * Click listener that closes the given MapDetailActivity; that activity attaches it to its
 * navigation bar's left button.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener
{
	final MapDetailActivity activity;
	FinishOnClickListener(MapDetailActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
