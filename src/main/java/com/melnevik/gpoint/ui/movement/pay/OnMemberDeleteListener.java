/*
 * Callback that MemberListAdapter's delete icons use to report which member to delete.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;

public interface OnMemberDeleteListener {

    void onMemberDelete(UserMemberListEntityWrapper.UserMember usermember);
}
