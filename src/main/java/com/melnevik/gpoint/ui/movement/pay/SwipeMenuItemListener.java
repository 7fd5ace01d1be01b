/*
 * Handles a swipe menu press by looking up the member at that list position and asking the
 * activity to show its removal confirmation. It always returns false.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;

final class SwipeMenuItemListener implements com.baoyz.swipemenulistview.k {

  final InsuranceMenberListActivity activity;

  SwipeMenuItemListener(InsuranceMenberListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean a(int position) {
    UserMemberListEntityWrapper.UserMember member = activity.memberAdapter.getMember(position);
    activity.showRemoveConfirm(member);
    return false;
  }
}
