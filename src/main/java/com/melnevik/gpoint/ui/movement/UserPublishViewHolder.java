/*
 * Filled in once when UserPublishAdapter inflates a row, then read each time that row is rebound.
 */
package com.melnevik.gpoint.ui.movement;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached row views for UserPublishAdapter.
 */
final class UserPublishViewHolder {
    ImageView poster;
    TextView title;
    TextView location;
    TextView startDate;
}
