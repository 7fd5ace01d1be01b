/*
 * Each tap on the photo view flips the activity's shared enabled flag and shows or hides its nav
 * bar to match, so taps alternate between the two states.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

final class AlbumTapListener implements OnViewTapListener {
	final AlbumActivity activity;

	AlbumTapListener(AlbumActivity albumActivity) {
		this.activity = albumActivity;
	}

	@Override
	public void onViewTap(View view, float v, float v1) {
		if (activity.enabled) {
			activity.navBar.setVisibility(View.GONE);
			activity.enabled = false;
		} else {
			activity.navBar.setVisibility(View.VISIBLE);
			activity.enabled = true;
		}
	}
}
