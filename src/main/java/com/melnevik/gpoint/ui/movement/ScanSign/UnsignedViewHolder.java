/*
 * Caches the three views of a not-signed row so UnsignedAdapter looks them up only once per row.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.widget.ImageView;
import android.widget.TextView;

final class UnsignedViewHolder {

    TextView nameText;
    TextView userNumText;
    ImageView phoneIcon;

    UnsignedViewHolder() {
    }
}
