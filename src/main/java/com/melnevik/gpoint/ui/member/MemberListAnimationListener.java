/*
 * Animation listener passed to the member screen's switcher. When the content animation starts, it
 * builds a new adapter from the reply's member list and sets it on the list view, so the rows are
 * present as the content appears. Every successful load replaces the earlier adapter; end and
 * cancel do nothing.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;

final class MemberListAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    final MemberListCallback owner;
    final UserMemberListEntityWrapper wrapper;

    MemberListAnimationListener(MemberListCallback owner, UserMemberListEntityWrapper wrapper) {
        this.owner = owner;
        this.wrapper = wrapper;
    }

    @Override
    public final void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
        owner.activity.adapter = new MemberListAdapter(wrapper.getResult());
        owner.activity.memberList.setAdapter(owner.activity.adapter);
    }

    @Override
    public final void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public final void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

    }
}
