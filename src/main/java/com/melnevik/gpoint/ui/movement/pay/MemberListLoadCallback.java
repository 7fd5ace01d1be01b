/*
 * Receives the loaded member list but does not bind it directly. The result goes to a
 * MemberListUpdateListener, which runs when the view switcher shows its content.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class MemberListLoadCallback extends ResultCallback
{

    MemberListLoadCallback(InsuranceMenberListActivity insurancemenberlistactivity)
    {
        super();
        activity = insurancemenberlistactivity;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        UserMemberListEntityWrapper usermemberlistentitywrapper = (UserMemberListEntityWrapper)obj;
        activity.viewSwitcher.showContent(new MemberListUpdateListener(this, usermemberlistentitywrapper));
    }

    /**
     * Package-visible so the update and selection listeners can reach the activity through this
     * callback.
     */
    final InsuranceMenberListActivity activity;
}
