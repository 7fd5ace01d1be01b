/*
 * Share menu handler for the result screen that maps each share target to a code for
 * activity.share: onQq gives 1, onSina 2, onWechat 3 and onWechatCircle 4.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.ui.widget.ShareListener;

final class ResultOptionHandler implements ShareListener {
	final MovementPayResultActivity activity;
	
	ResultOptionHandler(MovementPayResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onWechatCircle() {
    	activity.share(4);
    }

    @Override
    public final void onWechat() {
    	activity.share(3);
    }

    @Override
    public final void onQq() {
    	activity.share(1);
    }

    @Override
    public final void onSina() {
    	activity.share(2);
    }
}
