/*
 * Runs when the delete confirmation for one member is accepted. It closes the confirm dialog
 * first, then asks the member list activity to remove that member.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;

final class MemberDeleteConfirmListener
    implements android.view.View.OnClickListener
{

    MemberDeleteConfirmListener(InsuranceMenberListActivity insurancemenberlistactivity, ConfirmDialog confirmdialog, UserMember usermember)
    {
        activity = insurancemenberlistactivity;
        dialog = confirmdialog;
        member = usermember;
    }

    @Override
    public final void onClick(View view)
    {
        // Dismissed first so the confirm dialog is already gone when the activity starts the
        // removal.
        dialog.dismiss();
        activity.removeMember(member);
    }

    private InsuranceMenberListActivity activity;
    private ConfirmDialog dialog;
    private UserMember member;
}
