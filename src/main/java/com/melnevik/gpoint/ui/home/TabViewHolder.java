/*
 * Holds the views that make up one tab, along with the strip it belongs to; only strip is set
 * here, and the view fields start as null.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class TabViewHolder {
	public View tabRoot;
	public ImageView tabView;
    public TextView titleText;
    public ImageView iconImage;
    public ImageView badgeImage;
    final PagerSlidingTabStrip strip;

    TabViewHolder(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }
}
