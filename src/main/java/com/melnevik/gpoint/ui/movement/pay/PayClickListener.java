/*
 * Click handler for the order form's pay button that checks the form and, if every check passes,
 * submits the order and logs an analytics event.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.text.TextUtils;
import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;
import com.umeng.analytics.MobclickAgent;

final class PayClickListener implements android.view.View.OnClickListener {
    final MovementOrderActivity activity;

    PayClickListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onClick(final View view) {
        // Rapid repeat taps are dropped, so one tap burst submits at most once.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The checks run in order and stop at the first failure, each with its own fixed toast: no
        // tickets, then an empty phone, then missing members.
        if (activity.ticketNum == 0) {
            activity.getApplicationContext();
            UiHelper.showToast("\u8bf7\u9009\u62e9\u7968\u6570\u91cf");
            return;
        }
        // The input is trimmed, so a phone made only of spaces counts as empty.
        if (TextUtils.isEmpty(activity.userPhoneInput.getText().toString().trim())) {
            activity.getApplicationContext();
            UiHelper.showToast("\u8bf7\u586b\u5199\u8054\u7cfb\u7535\u8bdd");
            return;
        }
        // Members are required only when insurance is on; a remainingMembers value of 0 or less
        // lets the order through.
        if (activity.useInsurance && activity.remainingMembers > 0) {
            activity.getApplicationContext();
            UiHelper.showToast("\u8bf7\u6dfb\u52a0\u6d3b\u52a8\u6210\u5458\u4fe1\u606f");
            return;
        } else {
            // The analytics event is logged right after submitOrder is called, not when the server
            // answers.
            activity.submitOrder();
            MobclickAgent.onEvent(activity, "order_payMent");
        }
    }
}
