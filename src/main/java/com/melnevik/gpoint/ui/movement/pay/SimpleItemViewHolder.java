/*
 * Caches a row's image, title and subtitle views for reuse.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.widget.ImageView;
import android.widget.TextView;

final class SimpleItemViewHolder
{

    ImageView imageView;
    TextView subtitleText;
    TextView titleText;
}
