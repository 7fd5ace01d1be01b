/*
 * Caches the four text views of one sale row and is kept as that row's tag.
 */
package com.melnevik.gpoint.ui.member;

import android.widget.TextView;

final class SaleViewHolder {
    TextView titleView;
    TextView noticeView;
    TextView dateView;
    TextView reduceView;
}
