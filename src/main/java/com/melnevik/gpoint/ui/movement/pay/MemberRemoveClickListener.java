/*
 * Click handler for a row's remove icon in MemberSelectAdapter that removes that member from the
 * adapter's list, notifies the retry listener and redraws the list.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;

final class MemberRemoveClickListener implements android.view.View.OnClickListener {
    final MemberSelectAdapter adapter;
    final UserMemberListEntityWrapper.UserMember member;

    MemberRemoveClickListener(final MemberSelectAdapter memberselectadapter, final UserMemberListEntityWrapper.UserMember usermember) {
        adapter = memberselectadapter;
        member = usermember;
    }

    @Override
    public final void onClick(final View view) {
        // remove edits the shared list and matches by equality. If the member is already gone,
        // nothing is removed, but the listener and the redraw still run.
        adapter.members.remove(member);
        // The listener runs after the removal, so MemberSelectChangeListener picks up the already
        // shortened list.
        if(adapter.listener != null)
            adapter.listener.onRetry();
        adapter.notifyDataSetChanged();
    }
}
