/*
 * On the sign-in error screen, tapping the call button hands the fixed service number written here
 * to CommonUtils.callPhone, with the error activity as context.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;

final class CallServiceClickListener implements View.OnClickListener {

    final MovementSignedErrorActivity activity;

    CallServiceClickListener(MovementSignedErrorActivity movementSignedErrorActivity) {
        this.activity = movementSignedErrorActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CommonUtils.callPhone(this.activity, "4000000000");
    }
}
