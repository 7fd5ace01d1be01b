/*
 * Handles the reply to redeeming a card code on the sale screen. With code 100 it clears the code
 * field, shows the server message, reloads the fee list through loadFees and hides the soft
 * keyboard. Any other code only shows the message and keeps the typed code in the field.
 */
package com.melnevik.gpoint.ui.member;

import android.view.inputmethod.InputMethodManager;

import com.melnevik.gpoint.model.entity.ExchangeCardCodeEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class ExchangeCardCallback extends ResultCallback {

    final SaleActivity activity;

    ExchangeCardCallback(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        ExchangeCardCodeEntityWrapper wrapper = (ExchangeCardCodeEntityWrapper) result;
        // The dialog is dismissed before the branch, so both outcomes release it.
        activity.loadingDialog.dismiss();
        if (wrapper.getMsgCode() == 100) {
            activity.codeInput.setText("");
            activity.getApplicationContext();
            UiHelper.showToast(wrapper.getMessage());
            activity.loadFees();
            ((InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.codeInput.getWindowToken(), 0);
        } else {
            activity.getApplicationContext();
            UiHelper.showToast(wrapper.getMessage());
        }
    }
}
