/*
 * Click handler for one avatar in the members strip: it opens that member's profile screen for a
 * result.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.ui.member.UserInfoActivity;

final class MemberAvatarClickListener implements View.OnClickListener
{
    final MyFavFragment fragment;
    final Member member;
    
    MemberAvatarClickListener(final MyFavFragment fragment, final Member member) {
        this.fragment = fragment;
        this.member = member;
    }
    
    @Override
    public final void onClick(final View view) {
        // The empty-string concatenation gives the text form of the id, because the start method
        // takes a string.
        UserInfoActivity.startForResult(this.fragment.getActivity(), this.member.getUserId() + "");
    }
}
