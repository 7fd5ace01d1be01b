/*
 * Click handler bound to one tab: tapping it switches the ViewPager to the page at that tab's
 * fixed index.
 */
package com.melnevik.gpoint.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;

final class TabClickListener implements View.OnClickListener {
	final PagerSlidingTabStrip strip;
	final ViewPager pager;
	final int index;

	TabClickListener(PagerSlidingTabStrip strip, ViewPager pager, int index) {
		this.strip = strip;
		this.pager = pager;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		pager.setCurrentItem(index);
	}
}
