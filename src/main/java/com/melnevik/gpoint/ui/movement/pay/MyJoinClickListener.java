/*
 * Click handler on the pay result screen that opens MyJoinListActivity through startForResult,
 * with the result activity as the caller.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.ui.movement.MyJoinListActivity;

final class MyJoinClickListener implements View.OnClickListener {
	final MovementPayResultActivity activity;
	
	MyJoinClickListener(MovementPayResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
        MyJoinListActivity.startForResult(activity);
    }
}
