/*
 * Handles the confirm button of a removal dialog. It closes the dialog, then asks the list
 * activity to delete the member captured when the listener was built.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;

final class DeleteConfirmListener implements View.OnClickListener {

  final InsuranceMenberListActivity activity;
  final ConfirmDialog dialog;
  final UserMemberListEntityWrapper.UserMember member;

  DeleteConfirmListener(InsuranceMenberListActivity activity, ConfirmDialog dialog,
      UserMemberListEntityWrapper.UserMember member) {
    this.activity = activity;
    this.dialog = dialog;
    this.member = member;
  }

  @Override
  public final void onClick(View view) {
    // The dialog is dismissed first, so it is already gone before delete runs.
    dialog.dismiss();
    activity.delete(member);
  }
}
