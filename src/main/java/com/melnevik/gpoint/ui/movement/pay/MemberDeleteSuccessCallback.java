/*
 * Applies a successful member deletion to the list screen. It dismisses the loading dialog, shows
 * a toast, and drops the member from both the adapter's list and the current selection.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class MemberDeleteSuccessCallback extends ResultCallback
{

    MemberDeleteSuccessCallback(InsuranceMenberListActivity insurancemenberlistactivity, UserMember usermember)
    {
        super();
        activity = insurancemenberlistactivity;
        member = usermember;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast("成功删除");
        activity.memberAdapter.getMembers().remove(member);
        activity.selectedMembers.remove(member);
        // Both removals happen before the refresh and the hint update, so the list and the hint
        // show the new count. List.remove matches the member by UserMember's equals.
        activity.memberAdapter.notifyDataSetChanged();
        activity.updateNeedSelectedHint();
    }

    private InsuranceMenberListActivity activity;
    private UserMember member;
}
