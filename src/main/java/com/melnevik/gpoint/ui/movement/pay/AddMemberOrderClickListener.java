/*
 * Click handler on the order form that opens the member list screen with the form's current
 * selected members and its userNum value.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class AddMemberOrderClickListener implements android.view.View.OnClickListener {
    final MovementOrderActivity activity;

    AddMemberOrderClickListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onClick(final View view) {
        // Both values are read at click time, so the list screen gets whatever the form holds at
        // that moment.
        InsuranceMenberListActivity.start(activity, activity.selectedMembers, activity.userNum);
    }
}
