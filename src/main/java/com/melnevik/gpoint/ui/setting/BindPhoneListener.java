/*
 * Opens the bind phone screen from the settings activity it holds; the 2 is passed to
 * BindPhoneActivity.start as is.
 */
package com.melnevik.gpoint.ui.setting;

import android.view.View;

import com.melnevik.gpoint.ui.member.BindPhoneActivity;

final class BindPhoneListener implements View.OnClickListener {
	final SettingActivity activity;

	BindPhoneListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		BindPhoneActivity.start( activity, 2 );
	}
}
