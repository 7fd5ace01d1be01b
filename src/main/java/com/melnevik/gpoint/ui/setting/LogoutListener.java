/*
 * Used as SettingActivity's logout row handler. The member API logout call comes first, so the
 * toast, broadcast and result all follow only after logout() has returned.
 */
package com.melnevik.gpoint.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.util.UiHelper;

/**
 * Logs out, broadcasts the relogin action, and returns RESULT_OK so the caller can refresh.
 */
final class LogoutListener implements View.OnClickListener {
	final SettingActivity activity;

	LogoutListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		AppBootstrap.getInstance().getMemberApi().logout();
		activity.getApplicationContext();
		UiHelper.showToast( "\u5DF2\u9000\u51FA\u8D26\u53F7" );
		Intent intent = new Intent();
		// Receivers see only this action; the intent carries no extras and no target component.
		intent.setAction( "com.melnevik.gpoint.action.broadcast.relogin" );
		activity.sendBroadcast( intent );
		// Set before finish so the caller receives RESULT_OK whether or not SettingActivity's
		// resultChanged flag is set.
		activity.setResult( Activity.RESULT_OK );
		activity.finish();
	}
}
