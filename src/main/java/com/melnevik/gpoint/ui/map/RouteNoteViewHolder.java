/*
 * Caches a route note row's title text view and type icon so rows can be rebound without lookups.
 */
package com.melnevik.gpoint.ui.map;

import android.widget.ImageView;
import android.widget.TextView;

final class RouteNoteViewHolder
{
    TextView titleView;
    ImageView typeIcon;

    RouteNoteViewHolder()
    {
        super();
    }
}
