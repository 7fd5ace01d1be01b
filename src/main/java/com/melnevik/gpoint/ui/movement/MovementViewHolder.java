/*
 * Caches the child views of one movement row; MovementListAdapter keeps it in the row's tag and
 * rebinds it on reuse.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class MovementViewHolder {
    ImageView picView, headerView, soldOutView, favView;
    TextView priceView, marketPriceView, nameView, timeView, locationView, freeView, playerNameView;
    View priceLayout, marketPriceLayout, dividerView, picLayout, favLayout;
}
