/*
 * Caches one review row's child views and is kept in the row's tag for reuse.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class MovementReviewViewHolder {
    ImageView headerView;
    TextView nameView, timeView, reviewView;
    ViewGroup levelLayout;
}
