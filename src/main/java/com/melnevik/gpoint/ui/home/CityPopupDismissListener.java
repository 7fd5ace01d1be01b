/*
 * When the popup is dismissed, turns the city arrow from 180 back to 0 degrees over 300 ms,
 * undoing the turn that showCityPopup starts.
 */
package com.melnevik.gpoint.ui.home;

import android.widget.PopupWindow;

import com.nineoldandroids.animation.ObjectAnimator;

final class CityPopupDismissListener implements PopupWindow.OnDismissListener {
	final HomeFragment owner;
	CityPopupDismissListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		ObjectAnimator.ofFloat(owner.cityArrow, "rotation", new float[]{180F, 0F})
				.setDuration(300L).start();
	}
}
