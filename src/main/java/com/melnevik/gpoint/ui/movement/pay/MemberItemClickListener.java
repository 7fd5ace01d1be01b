/*
 * Toggles a tapped member's selection in the insurance member list. The activity's selectedMembers
 * list is kept in step with each member's flag, and updateNeedSelectedHint is called once the list
 * has changed.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;

final class MemberItemClickListener implements AdapterView.OnItemClickListener {

  final InsuranceMenberListActivity activity;

  MemberItemClickListener(InsuranceMenberListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    UserMemberListEntityWrapper.UserMember member = activity.memberAdapter.getMember(position);
    // A new selection is refused once the limit is reached. For example, with maxMembers 3 and 3
    // already selected, a tap on an unselected member does nothing, while a tap on a selected one
    // still deselects it.
    if (!member.isSelected() && activity.maxMembers - activity.selectedMembers.size() == 0) return;
    member.setIsSelected(!member.isSelected());
    activity.memberAdapter.notifyDataSetChanged();
    if (member.isSelected()) {
      // This guard keeps the list free of duplicates.
      if (!activity.selectedMembers.contains(member)) {
        activity.selectedMembers.add(member);
      }
    } else {
      activity.selectedMembers.remove(member);
    }
    activity.updateNeedSelectedHint();
  }
}
