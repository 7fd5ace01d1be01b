/*
 * Retry listener that, after a member is removed, makes the order form's selected members the
 * adapter's list and then refreshes the member state.
 */
package com.melnevik.gpoint.ui.movement.pay;

import java.util.ArrayList;

final class MemberSelectChangeListener implements OnRetryListener {
    final MovementOrderActivity activity;

    MemberSelectChangeListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onRetry() {
        // This assigns the same list object, not a copy. The cast requires that list to be an
        // ArrayList.
        activity.selectedMembers = (ArrayList) activity.memberAdapter.getMembers();
        activity.refreshMemberState();
    }
}
