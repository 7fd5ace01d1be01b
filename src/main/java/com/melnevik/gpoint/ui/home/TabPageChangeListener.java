/*
 * Forwards ViewPager callbacks to the strip. Scroll positions and offsets go to
 * handlePageScrolled. A newly selected page first notifies the optional tabListener, then calls
 * handlePageSelected. Scroll state changes are ignored.
 */
package com.melnevik.gpoint.ui.home;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final PagerSlidingTabStrip strip;

	TabPageChangeListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		PagerSlidingTabStrip.handlePageScrolled(strip, position, positionOffset);
	}

	public final void onPageScrollStateChanged(int state) {
	}

	public final void onPageSelected(int position) {
		if (strip.tabListener != null) {
			strip.tabListener.onItemSelected(position);
		}
		PagerSlidingTabStrip.handlePageSelected(strip, position);
	}
}
