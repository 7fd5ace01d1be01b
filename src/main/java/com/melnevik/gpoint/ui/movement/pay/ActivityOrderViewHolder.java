/*
 * Caches one order row's call icon, avatar and three text views between bindings.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.widget.ImageView;
import android.widget.TextView;

final class ActivityOrderViewHolder
{

    ImageView callImage;
    ImageView headerImage;
    TextView nameText;
    TextView priceText;
    TextView ticketText;
}
