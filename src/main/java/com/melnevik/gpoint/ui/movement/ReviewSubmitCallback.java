/*
 * Handles the reply to a review submitted from ReviewActivity. The loading dialog is dismissed in
 * both cases. Success sets RESULT_OK and finishes without a toast, while failure shows the error
 * message and keeps the screen open.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.ReviewEntityWrapper;
import android.app.Activity;

import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class ReviewSubmitCallback extends ResponseCallback<ReviewEntityWrapper> {
    final ReviewActivity activity;

    ReviewSubmitCallback(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReviewEntityWrapper data) {
        activity.loadingDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String msg) {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(msg);
    }
}
