/*
 * Turns a payment result into UI feedback by comparing its status string with fixed codes.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnevik.gpoint.model.task.PayCallback;
import com.melnevik.gpoint.model.task.PayResult;

final class PayResultCallback implements PayCallback {
	final MovementPayActivity activity;
	
	PayResultCallback(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onPayResult(PayResult payResult) {
        String resultStatus = payResult.getResultStatus();

        // Status "9000" shows a success toast, returns RESULT_OK to the caller, finishes this
        // screen and opens the result screen for the same tno.
        if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            MovementPayResultActivity.start(activity, activity.tno);
        } else {
            // Status "8000" only reports that the result is still being confirmed. Any other
            // status, including null, reports failure, and the pay screen stays open in both
            // cases.
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
