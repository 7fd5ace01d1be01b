/*
 * Click handler that closes its AboutActivity, so that activity's finish() still applies its exit
 * transition.
 */
package com.melnevik.gpoint.ui.setting;

import android.view.View;

final class AboutBackListener implements android.view.View.OnClickListener
{
	final AboutActivity activity;

	AboutBackListener(AboutActivity aboutactivity)
	{
		activity = aboutactivity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
