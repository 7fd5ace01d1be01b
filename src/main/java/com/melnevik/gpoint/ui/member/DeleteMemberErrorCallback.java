package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

/**
 * Error path of the delete-member request; the constructor takes the owning activity.
 */
final class DeleteMemberErrorCallback implements ErrorListener {

    final InsuranceMenberManagerActivity activity;

    DeleteMemberErrorCallback(InsuranceMenberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String errorCode) {
        // The loading dialog opened for the delete is closed, and the received error string is
        // shown unchanged as a toast; the member list is not reloaded.
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(errorCode);
    }
}
