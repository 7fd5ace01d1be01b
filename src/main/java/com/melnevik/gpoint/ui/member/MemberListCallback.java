/*
 * Handles a successful member-list reply by asking the activity's switcher to show its content. It
 * passes an animation listener that carries this callback and the reply, and that listener fills
 * the list when the animation starts.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class MemberListCallback extends ResultCallback {

    final InsuranceMenberManagerActivity activity;

    MemberListCallback(InsuranceMenberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        UserMemberListEntityWrapper wrapper = (UserMemberListEntityWrapper) result;
        activity.switcher.showContent(new MemberListAnimationListener(this, wrapper));
    }
}
