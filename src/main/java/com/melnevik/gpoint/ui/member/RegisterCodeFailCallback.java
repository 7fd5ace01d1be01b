/*
 * Failure path of the register screen's get-code request: closes the loading dialog and shows the
 * error as a short toast. The get-code button is left as it was.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class RegisterCodeFailCallback implements ErrorListener {

    final RegisterActivity activity;

    RegisterCodeFailCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String msg) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showShortToast(msg);
    }
}
