/*
 * Click handler for the settings screen's about row; it opens AboutActivity using the settings
 * activity as the context.
 */
package com.melnevik.gpoint.ui.setting;

import android.view.View;

final class AboutListener implements View.OnClickListener {
	final SettingActivity activity;

	AboutListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		AboutActivity.start( activity );
	}
}
