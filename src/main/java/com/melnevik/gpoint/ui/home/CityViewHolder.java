/*
 * Caches a city row's name view so it is looked up once per inflated row.
 */
package com.melnevik.gpoint.ui.home;

import android.widget.TextView;

final class CityViewHolder {
	TextView nameView;
}
