/*
 * Handles a successful delete-member reply. It always dismisses the activity's loading dialog
 * first. Only when the reply's message code is 100 does it show a success toast and reload the
 * member list.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class DeleteMemberCallback extends ResultCallback {

    final InsuranceMenberManagerActivity activity;

    DeleteMemberCallback(InsuranceMenberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        EntityWrapper wrapper = (EntityWrapper) result;
        activity.loadingDialog.dismiss();
        // Any other message code leaves the list untouched and shows no message, though the dialog
        // is already gone.
        if (wrapper.getMsgCode() == 100 ) {
            activity.getApplicationContext();
            UiHelper.showToast("删除成员成功");
            activity.loadMembers();
        }
    }
}
