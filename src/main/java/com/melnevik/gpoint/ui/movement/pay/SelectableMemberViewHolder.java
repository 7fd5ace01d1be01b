/*
 * Cache of one MemberListAdapter row's child views, stored as the row's tag so rebinding skips the
 * view lookups.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.widget.ImageView;
import android.widget.TextView;

final class SelectableMemberViewHolder {

    ImageView selectedIcon;
    ImageView deleteIcon;
    TextView nameText;
    TextView idCodeText;

}
