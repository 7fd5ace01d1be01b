/*
 * Caches a history row's TextView so recycled rows skip findViewById.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.widget.TextView;

final class ViewHolder {
  TextView nameView;
}
