/*
 * Cached row views for one time slot item, stored as the row's tag by TimeSlotAdapter.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.widget.ImageView;
import android.widget.TextView;

final class TimeSlotViewHolder {
    TextView timeView;
    TextView deadlineView;
    TextView ticketView;
    ImageView selectedIcon;
}
