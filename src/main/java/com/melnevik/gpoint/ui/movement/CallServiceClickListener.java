/*
 * Click handler for ReviewActivity that starts a phone call to a fixed customer service number
 * through CommonUtils.callPhone, using the activity as the context.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;

final class CallServiceClickListener implements View.OnClickListener {
    final ReviewActivity activity;

    CallServiceClickListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View v) {
        //拨打客服电话
        CommonUtils.callPhone(activity, "4000000000");
    }
}
