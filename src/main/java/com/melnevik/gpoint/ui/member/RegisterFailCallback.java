/*
 * Failure path of the register request: closes the loading dialog and shows the message as a short
 * toast, keeping the form open for another try.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class RegisterFailCallback implements ErrorListener {

    final RegisterActivity activity;

    RegisterFailCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String msg) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showShortToast(msg);
    }
}
