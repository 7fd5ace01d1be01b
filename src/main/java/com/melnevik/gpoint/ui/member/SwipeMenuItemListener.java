/*
 * Handles a tap on a row's swipe menu. It looks up the member at that position in the activity's
 * current adapter and shows the unfollow confirmation dialog for it.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.Member;

final class SwipeMenuItemListener implements com.baoyz.swipemenulistview.h {

    final MyAttentionListActivity activity;

    SwipeMenuItemListener(MyAttentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(int position) {
        Member item = activity.adapter.getMember(position);
        MyAttentionListActivity.showDeleteDialog(activity, item);
        // Always returns false to the swipe list after showing the dialog.
        return false;
    }
}
