package com.melnevik.gpoint.ui.movement;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached row views for MovementListAdapter2.
 */
final class MovementViewHolder3 {
    ImageView poster;
    TextView title;
    TextView location;
    TextView startDate;
}
