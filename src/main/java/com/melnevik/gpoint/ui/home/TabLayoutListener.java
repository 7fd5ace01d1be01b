/*
 * Waits for a layout pass in which the first tab has a nonzero left position. It then applies the
 * strip's initial scroll and selection for page 0 and removes itself as a listener. tabItems must
 * not be empty.
 */
package com.melnevik.gpoint.ui.home;

import android.view.ViewTreeObserver;

final class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PagerSlidingTabStrip strip;

	TabLayoutListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	@SuppressWarnings("deprecation")
	public final void onGlobalLayout() {
		if (strip.tabItems.get(0).tabView.getLeft() == 0) {
			return;
		}
		PagerSlidingTabStrip.handlePageScrolled(strip, 0, 0.0F);
		PagerSlidingTabStrip.handlePageSelected(strip, 0);
		strip.tabItems.get(0).tabRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
