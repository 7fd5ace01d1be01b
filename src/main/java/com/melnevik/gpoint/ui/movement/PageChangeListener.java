/*
 * Keeps the album screen's title in step with the pager by showing a one-based position over the
 * data count on each page selection.
 */
package com.melnevik.gpoint.ui.movement;

import android.support.v4.view.ViewPager;

final class PageChangeListener
    implements ViewPager.OnPageChangeListener
{

    @Override
    public final void onPageScrollStateChanged(final int i)
    {
    }

    @Override
    public final void onPageScrolled(final int i, final float f, final int j)
    {
    }

    @Override
    public final void onPageSelected(final int i)
    {
        // Operators bind left to right, so i + 1 is added before any string joins; page 0 of 5
        // shows 1/5.
        activity.navBar.setTitle(i + 1 + "/" + activity.datas.size());
    }

    final AlbumActivity activity;

    PageChangeListener(final AlbumActivity activity)
    {
        this.activity = activity;
    }
}
