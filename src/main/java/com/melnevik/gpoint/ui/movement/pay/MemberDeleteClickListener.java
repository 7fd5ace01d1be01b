/*
 * Click handler for a row's delete icon in MemberListAdapter that forwards that row's member to
 * the adapter's delete listener.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;

final class MemberDeleteClickListener implements android.view.View.OnClickListener {
    final MemberListAdapter adapter;
    final UserMemberListEntityWrapper.UserMember member;

    MemberDeleteClickListener(final MemberListAdapter memberlistadapter, final UserMemberListEntityWrapper.UserMember usermember) {
        adapter = memberlistadapter;
        member = usermember;
    }

    @Override
    public final void onClick(final View view) {
        // The listener is read from the adapter at click time, so one set after the rows were
        // bound still gets the call. With none set, the click does nothing.
        if(adapter.listener != null)
            adapter.listener.onMemberDelete(member);
    }
}
