/*
 * Click handler for the order-assistant message entry: it launches MyOrderMsgActivity, then tracks
 * a home_message analytics event with a messageName that tells this entry apart from the others.
 */
package com.melnevik.gpoint.ui.im;

import android.view.View;

import com.melnevik.gpoint.ui.movement.msg.MyOrderMsgActivity;
import com.melnevik.gpoint.util.Analytics;
import com.melnevik.gpoint.util.AnalyticsParam;

final class OrderMsgClickListener implements View.OnClickListener {
    final ConversationFragment conversationFragment;

    OrderMsgClickListener(ConversationFragment conversationFragment) {
        this.conversationFragment = conversationFragment;
    }

    @Override
    public final void onClick(View v) {
        MyOrderMsgActivity.launch(conversationFragment.getActivity());
        Analytics.trackEvent(conversationFragment.getActivity(), "home_message", new AnalyticsParam("messageName", "订单助手"));
    }
}
