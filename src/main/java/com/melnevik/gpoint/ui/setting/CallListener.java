/*
 * Click handler for the settings call row; it passes a fixed number to CommonUtils.callPhone, with
 * the settings activity as the context.
 */
package com.melnevik.gpoint.ui.setting;

import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;

final class CallListener implements View.OnClickListener {
	final SettingActivity activity;

	CallListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		CommonUtils.callPhone( activity, "4001234567" );
	}
}
