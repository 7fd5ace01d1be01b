package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember;

/**
 * Forwards a member's delete request to the confirmation dialog of the owning list activity.
 */
final class MemberSelectionListener
    implements OnMemberDeleteListener
{

    MemberSelectionListener(MemberListUpdateListener memberlistupdatelistener)
    {
        parent = memberlistupdatelistener;
    }

    @Override
    public final void onDelete(UserMember usermember)
    {
        InsuranceMenberListActivity.showDeleteConfirm(parent.parent.activity, usermember);
    }

    private MemberListUpdateListener parent;
}
