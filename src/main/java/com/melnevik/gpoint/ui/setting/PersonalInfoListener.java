/*
 * Click handler for the user row; it passes 3 to PersonalInfoActivity.startPersonalInfo, the value
 * SettingActivity.onActivityResult matches to set resultChanged.
 */
package com.melnevik.gpoint.ui.setting;

import android.view.View;

import com.melnevik.gpoint.ui.member.personal.PersonalInfoActivity;

final class PersonalInfoListener implements View.OnClickListener {
	final SettingActivity activity;

	PersonalInfoListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		PersonalInfoActivity.startPersonalInfo( activity, 3 );
	}
}
