/*
 * Click handler for the phone row; it passes 2 to ChangePhoneActivity.start, the value
 * SettingActivity.onActivityResult matches to refresh the phone text.
 */
package com.melnevik.gpoint.ui.setting;

import android.view.View;

import com.melnevik.gpoint.ui.member.ChangePhoneActivity;

final class ChangePhoneListener implements View.OnClickListener {
	final SettingActivity activity;

	ChangePhoneListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		ChangePhoneActivity.start( activity, 2 );
	}
}
