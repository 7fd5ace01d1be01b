/*
 * Click handler for the delete-cache row. It clears the image loader's disk cache, resets the
 * settings screen's cache size label and then shows a confirmation toast.
 */
package com.melnevik.gpoint.ui.setting;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.UiHelper;

final class ClearCacheListener implements View.OnClickListener {
	final SettingActivity activity;

	ClearCacheListener( SettingActivity settingactivity )
	{
		activity = settingactivity;
	}

	@Override
	public final void onClick( View view )
	{
		// clears the image cache of the bundled image library
		ImageLoader.getInstance().clearDiskCache();
		// The label is set to a fixed zero value instead of measuring the directory again, so it
		// changes as soon as the clear call returns.
		activity.cacheText.setText( "0 K" );
		activity.getApplicationContext();
		UiHelper.showToastResId( R.string.cache_cleared );
	}
}
