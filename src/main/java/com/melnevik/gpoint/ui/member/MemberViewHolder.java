/*
 * Holds a member row's name and id-card text views in the row's tag.
 */
package com.melnevik.gpoint.ui.member;

import android.widget.TextView;

final class MemberViewHolder {

    TextView nameText;
    TextView idCodeText;
}
