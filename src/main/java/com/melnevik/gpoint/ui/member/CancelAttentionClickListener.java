/*
 * Confirm button of the unfollow dialog. It closes the dialog first, then asks the activity to
 * delete the member that was captured when the dialog was built.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;

final class CancelAttentionClickListener implements View.OnClickListener {

    final MyAttentionListActivity activity;
    final ConfirmDialog dialog;
    final Member member;

    CancelAttentionClickListener(MyAttentionListActivity activity, ConfirmDialog dialog, Member member) {
        this.activity = activity;
        this.dialog = dialog;
        this.member = member;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // The member is fixed at construction, so the delete targets the row that opened this
        // dialog.
        activity.delete(member);
    }
}
