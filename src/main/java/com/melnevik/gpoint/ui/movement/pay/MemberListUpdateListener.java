/*
 * Binds freshly loaded members to the list screen when the content transition starts. It carries
 * the previous selection over to the new member objects, refreshes the selection hint, and
 * installs a new adapter whose delete events go to MemberSelectionListener.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;
import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember;

import java.util.ArrayList;

final class MemberListUpdateListener
    extends com.nineoldandroids.animation.AnimatorListenerAdapter
{

    MemberListUpdateListener(MemberListLoadCallback memberlistloadcallback, UserMemberListEntityWrapper usermemberlistentitywrapper)
    {
        parent = memberlistloadcallback;
        wrapper = usermemberlistentitywrapper;
    }

    @Override
    public final void onAnimationStart(com.nineoldandroids.animation.Animator animator)
    {
        ArrayList arraylist = new ArrayList();
        for(UserMember usermember : wrapper.getResult())
        {
            usermember.setIsSelected(false);
            // The old selection is matched by UserMember's equals. For example, if A and B were
            // selected and the result holds A and C, only the new A stays selected and B is
            // dropped.
            if(parent.activity.selectedMembers.contains(usermember))
            {
                usermember.setIsSelected(true);
                arraylist.add(usermember);
                continue;
            }
            usermember.setIsSelected(false);
        }

        // Replacing the list makes the selection hold the same objects the new adapter shows, not
        // the stale ones.
        parent.activity.selectedMembers = arraylist;
        parent.activity.updateNeedSelectedHint();
        parent.activity.memberAdapter = new MemberListAdapter(wrapper.getResult());
        parent.activity.memberAdapter.setDeleteListener(new MemberSelectionListener(this));
        parent.activity.memberList.setAdapter(parent.activity.memberAdapter);
    }

    @Override
    public final void onAnimationEnd(com.nineoldandroids.animation.Animator animator)
    {
    }

    @Override
    public final void onAnimationCancel(com.nineoldandroids.animation.Animator animator)
    {
    }

    final MemberListLoadCallback parent;
    private UserMemberListEntityWrapper wrapper;
}
