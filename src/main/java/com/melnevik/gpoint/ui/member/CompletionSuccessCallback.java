/*
 * Success handler for the profile update: it dismisses the loading dialog, toasts the server's
 * message and closes the completion screen.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class CompletionSuccessCallback extends ResultCallback {
    final CompletionActionListener parent;

    CompletionSuccessCallback(CompletionActionListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        // The base callback passes an Object, so it is cast to EntityWrapper to read the message.
        EntityWrapper wrapper = (EntityWrapper) result;
        parent.activity.loadingDialog.dismiss();
        parent.activity.getApplicationContext();
        UiHelper.showToast(wrapper.getMessage());
        parent.activity.finish();
    }
}
