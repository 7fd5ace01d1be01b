/*
 * Caches a reason row's title text and selection icon so CancelReasonAdapter can rebind recycled
 * rows.
 */
package com.melnevik.gpoint.ui.movement;

import android.widget.ImageView;
import android.widget.TextView;

final class CancelReasonViewHolder {
    TextView title;
    ImageView selectedIcon;
}
