/*
 * Opens the profile screen of the tapped followed user.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.ui.widget.pagingListVIew.ItemClickListener;

final class MemberItemClickListener implements ItemClickListener {

    final MyAttentionListActivity activity;

    MemberItemClickListener(MyAttentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position) {
        // Positions at or beyond the adapter count have no member behind them, so they are ignored
        // instead of failing.
        if (position < parent.getAdapter().getCount()) {
            Member member = (Member) parent.getAdapter().getItem(position);
            // The numeric user id becomes a String by concatenation with an empty string, so 42
            // becomes "42".
            UserInfoActivity.start(activity, "" + member.getUserId());
        }
    }
}
