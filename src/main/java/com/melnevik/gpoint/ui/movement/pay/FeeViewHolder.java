/*
 * Cached row views for one fee item, stored as the row's tag by SkuFeeAdapter.getView.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.widget.ImageView;
import android.widget.TextView;

final class FeeViewHolder {
	ImageView addButton;
	ImageView tipIcon;
	ImageView removeButton;
	TextView typeView;
	TextView priceView;
	TextView numView;
}
