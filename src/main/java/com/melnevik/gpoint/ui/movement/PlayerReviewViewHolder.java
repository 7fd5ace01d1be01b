/*
 * Caches one player review row's child views, including the title, for row reuse.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class PlayerReviewViewHolder {
    ImageView headerView;
    TextView titleView, nameView, timeView, reviewView;
    ViewGroup levelLayout;
}
