/*
 * Passes a delete request from the member list adapter on to the activity's delete confirmation,
 * reaching the activity through the update listener and the load callback. Nothing is removed
 * here.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember;

final class MemberSelectionListener
    implements OnMemberDeleteListener
{

    MemberSelectionListener(MemberListUpdateListener memberlistupdatelistener)
    {
        parent = memberlistupdatelistener;
    }

    @Override
    public final void onMemberDelete(UserMember usermember)
    {
        parent.parent.activity.showDeleteConfirm(usermember);
    }

    private MemberListUpdateListener parent;
}
