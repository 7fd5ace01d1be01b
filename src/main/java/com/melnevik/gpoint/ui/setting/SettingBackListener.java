/*
 * Back-button handler that calls SettingActivity.finish, so a pending RESULT_OK from resultChanged
 * is still delivered.
 */
package com.melnevik.gpoint.ui.setting;

import android.view.View;

final class SettingBackListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingBackListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		activity.finish();
	}
}
