/*
 * Error handler for the profile update sent by CompletionActionListener. It reaches the activity
 * through that listener, dismisses the loading dialog and toasts the error text, leaving the
 * screen open.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class CompletionErrorCallback implements ErrorListener {
    final CompletionActionListener parent;

    CompletionErrorCallback(CompletionActionListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(String text) {
        parent.activity.loadingDialog.dismiss();
        parent.activity.getApplicationContext();
        UiHelper.showToast(text);

    }
}
