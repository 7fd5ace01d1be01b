/*
 * Caches a category row's name and icon views so each is looked up once per inflated row.
 */
package com.melnevik.gpoint.ui.home;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryViewHolder {
	TextView nameView;
	ImageView iconView;
}
