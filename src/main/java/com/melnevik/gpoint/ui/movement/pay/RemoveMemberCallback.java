/*
 * Result callback for deleting a member on the member list screen. It always dismisses the loading
 * dialog. Only when the message code equals 100 does it show a fixed toast, drop the member from
 * the selected members, refresh the hint and reload the list.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class RemoveMemberCallback extends ResultCallback {
    final InsuranceMenberListActivity activity;
    final UserMemberListEntityWrapper.UserMember member;

    RemoveMemberCallback(final InsuranceMenberListActivity activity1, final UserMemberListEntityWrapper.UserMember usermember) {
        activity = activity1;
        member = usermember;
    }

    @Override
    public final void onSuccess(final Object obj) {
        // obj must be an EntityWrapper, or the cast throws.
        final EntityWrapper entitywrapper = (EntityWrapper) obj;
        activity.loadingDialog.dismiss();
        if (entitywrapper.getMsgCode() == 100) {
            activity.getApplicationContext();
            UiHelper.showToast("\u5220\u9664\u6210\u5458\u6210\u529F");
            // The member is removed before updateNeedSelectedHint runs, so the hint already counts
            // it as gone. For any other code, no toast or change appears.
            activity.selectedMembers.remove(member);
            activity.updateNeedSelectedHint();
            activity.reloadMembers();
        }
    }
}
