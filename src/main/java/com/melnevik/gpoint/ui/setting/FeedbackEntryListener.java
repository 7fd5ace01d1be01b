/*
 * Click handler for the settings feedback row. It opens FeedbackActivity only when the clicked
 * view's id is R.id.setting_feedback and ignores any other view it is attached to.
 */
package com.melnevik.gpoint.ui.setting;

import android.view.View;

import com.melnevik.gpoint.R;

final class FeedbackEntryListener implements android.view.View.OnClickListener {
	final SettingActivity activity;

	FeedbackEntryListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		switch ( view.getId() )
		{
		default:
			return;

		case R.id.setting_feedback:
			FeedbackActivity.start( activity );
			return;
		}
	}

}
