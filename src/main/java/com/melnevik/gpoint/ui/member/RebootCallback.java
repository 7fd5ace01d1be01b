/*
 * Runs when the change-phone request succeeds. It closes the dialog and finishes with RESULT_OK,
 * passing the server's reboot flag as the boolean extra "reboot" so the caller can read it.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Intent;

import com.melnevik.gpoint.model.entity.RebootEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class RebootCallback extends ResultCallback {

    final ChangePhoneActivity activity;

    RebootCallback(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        RebootEntityWrapper wrapper = (RebootEntityWrapper) result;
        activity.loadingDialog.dismiss();
        Intent data = new Intent();
        data.putExtra("reboot", wrapper.getResult().isReboot());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

}
