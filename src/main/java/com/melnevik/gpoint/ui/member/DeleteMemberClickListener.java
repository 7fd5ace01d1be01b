/*
 * Confirm-button handler for deleting one member. It keeps the activity, the confirm dialog and
 * the member fixed when the listener was built. On a click it closes the dialog and then asks the
 * activity to delete that member.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;

final class DeleteMemberClickListener implements View.OnClickListener {

    final InsuranceMenberManagerActivity activity;
    final ConfirmDialog dialog;
    final UserMember member;

    DeleteMemberClickListener(InsuranceMenberManagerActivity activity, ConfirmDialog dialog, UserMember member) {
        this.activity = activity;
        this.dialog = dialog;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.delete(member);
    }
}
