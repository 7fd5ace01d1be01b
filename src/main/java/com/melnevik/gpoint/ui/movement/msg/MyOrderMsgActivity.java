/*
 * Reuses the system message screen for order messages by overriding only the type and title hooks;
 * loading, rows and transitions are inherited.
 */
package com.melnevik.gpoint.ui.movement.msg;

import android.app.Activity;
import android.content.Intent;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.UiHelper;

/**
 * 订单助手: the order system messages (type 1).
 */
public class MyOrderMsgActivity extends MyMovementMsgActivity {

    @Override
    int getMsgType() {
        return 1;
    }

    @Override
    int getTitleResId() {
        return R.string.msg_order_title;
    }

    /**
     * Hides the parent's launch so the intent names this class.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MyOrderMsgActivity.class));
        UiHelper.overrideTransition(activity, 2);
    }
}
