/*
 * Click handler for the activity-assistant message entry: it launches MyMovementMsgActivity, then
 * tracks a home_message analytics event whose messageName identifies this entry.
 */
package com.melnevik.gpoint.ui.im;

import android.view.View;

import com.melnevik.gpoint.ui.movement.msg.MyMovementMsgActivity;
import com.melnevik.gpoint.util.Analytics;
import com.melnevik.gpoint.util.AnalyticsParam;

final class MovementMsgClickListener implements View.OnClickListener {
    final ConversationFragment conversationFragment;

    MovementMsgClickListener(ConversationFragment conversationFragment) {
        this.conversationFragment = conversationFragment;
    }

    @Override
    public final void onClick(View v) {
        MyMovementMsgActivity.launch(conversationFragment.getActivity());
        Analytics.trackEvent(conversationFragment.getActivity(), "home_message", new AnalyticsParam("messageName", "活动小秘书"));
    }
}
