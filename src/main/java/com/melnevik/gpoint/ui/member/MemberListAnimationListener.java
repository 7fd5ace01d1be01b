package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;

/**
 * Only the first animator callback installs the new adapter. The other two do nothing.
 */
final class MemberListAnimationListener implements com.d.a.b_2 {

    final MemberListCallback owner;
    final UserMemberListEntityWrapper wrapper;

    MemberListAnimationListener(MemberListCallback owner, UserMemberListEntityWrapper wrapper) {
        this.owner = owner;
        this.wrapper = wrapper;
    }

    @Override
    public final void a(com.d.a.a_2 animator) {
        // A fresh adapter replaces the old one on every load instead of updating it.
        owner.activity.adapter = new MemberListAdapter(wrapper.getResult());
        owner.activity.memberList.setAdapter(owner.activity.adapter);
    }

    @Override
    public final void b(com.d.a.a_2 animator) {

    }

    @Override
    public final void c(com.d.a.a_2 animator) {

    }
}
