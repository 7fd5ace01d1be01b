/*
 * Handles a successful invite-info reply. It switches the invite screen to its content view,
 * stores the reply's result on the activity's inviteInfo field, and then calls the static display
 * method on that activity.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.InviteCodeEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class InviteCodeCallback extends ResultCallback {

    final InviteActivity activity;

    InviteCodeCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        InviteCodeEntityWrapper wrapper = (InviteCodeEntityWrapper) result;
        activity.switcher.showContent();
        activity.inviteInfo = wrapper.getResult();
        InviteActivity.showInviteInfo(activity);
    }
}
