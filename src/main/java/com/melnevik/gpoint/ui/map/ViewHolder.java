/*
 * Holds three package-visible text views, title, subtitle and detail, with no behavior.
 */
package com.melnevik.gpoint.ui.map;

import android.widget.TextView;

final class ViewHolder
{
	TextView titleView;
	TextView subtitleView;
	TextView detailView;
}
