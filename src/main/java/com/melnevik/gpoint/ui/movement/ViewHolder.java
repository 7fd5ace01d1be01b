/*
 * Holds the four row views that MovementAdapter looks up once for each inflated row.
 */
package com.melnevik.gpoint.ui.movement;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
    ImageView avatar;
    TextView startDate;
    TextView title;
    TextView location;
}
