/*
 * Caches the four text views of a transit row: title, duration, distance and walking distance.
 */
package com.melnevik.gpoint.ui.map;

import android.widget.TextView;

final class TransitViewHolder
{
    TextView distanceView;
    TextView durationView;
    TextView titleView;
    TextView walkView;

    TransitViewHolder()
    {
        super();
    }
}
