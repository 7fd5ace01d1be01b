/*
 * Caches a walking route row's title, duration and distance text views for reuse.
 */
package com.melnevik.gpoint.ui.map;

import android.widget.TextView;

final class WalkingViewHolder
{
    TextView distanceView;
    TextView durationView;
    TextView titleView;

    WalkingViewHolder()
    {
        super();
    }
}
