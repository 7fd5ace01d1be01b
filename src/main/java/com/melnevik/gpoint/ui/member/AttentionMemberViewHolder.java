/*
 * Caches the child views of one member row so MemberAdapter.getView can refill a recycled row
 * without calling findViewById again; the adapter stores it as the row view's tag.
 */
package com.melnevik.gpoint.ui.member;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class AttentionMemberViewHolder {

    final MemberAdapter adapter;

    AttentionMemberViewHolder(MemberAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameText;

    ImageView headerImage;

    ImageView sexImage;

    TextView scoreText;

    ViewGroup levelLayout;
}
