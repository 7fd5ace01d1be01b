/*
 * Success path of a feedback submission. It ignores the result object, dismisses the loading
 * dialog, toasts a success message and closes the feedback screen, with the dialog dismissed
 * before the activity finishes.
 */
package com.melnevik.gpoint.ui.setting;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class FeedbackSuccessCallback extends ResultCallback {

	final FeedbackListener listener;

	FeedbackSuccessCallback( FeedbackListener feedbacklistener )
	{
		listener = feedbacklistener;
	}

	@Override
	public final void onSuccess( Object obj )
	{
		listener.activity.loadingDialog.dismiss();
		listener.activity.getApplicationContext();
		UiHelper.showToastResId( R.string.feedback_commit_success );
		listener.activity.finish();
	}
}
