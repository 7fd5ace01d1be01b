/*
 * Opens the app store page for this app's own package. If no activity can handle the market URI,
 * it shows a tip instead.
 */
package com.melnevik.gpoint.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.UiHelper;

final class MarketListener implements View.OnClickListener {
	final SettingActivity activity;

	MarketListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		String s = ( new StringBuilder() ).append( "market://details?id=" )
				.append( activity.getPackageName() ).toString();
		Intent intent = new Intent( "android.intent.action.VIEW" );
		intent.setData( Uri.parse( s ) );
		// Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
		// throws when nothing can handle the intent.
		if ( intent.resolveActivity( activity.getPackageManager() ) != null )
			activity.startActivity( intent );
		else
			UiHelper.showToastResId( R.string.tips_no_appmarket );
	}
}
