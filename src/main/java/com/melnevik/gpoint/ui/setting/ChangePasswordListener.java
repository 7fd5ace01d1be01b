/*
 * Click handler for the settings activity; each tap starts ChangePasswordActivity from that
 * activity.
 */
package com.melnevik.gpoint.ui.setting;

import android.view.View;

import com.melnevik.gpoint.ui.member.ChangePasswordActivity;

/**
 * Opens the change password screen.
 */
final class ChangePasswordListener implements View.OnClickListener {
	final SettingActivity activity;

	ChangePasswordListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		ChangePasswordActivity.start( activity );
	}
}
