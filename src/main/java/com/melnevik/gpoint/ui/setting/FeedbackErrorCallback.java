/*
 * Error path of a feedback submission. It dismisses the loading dialog that FeedbackListener
 * stored on the activity, toasts the message it receives and leaves the screen open for another
 * try.
 */
package com.melnevik.gpoint.ui.setting;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class FeedbackErrorCallback implements ErrorListener {

	final FeedbackListener listener;

	FeedbackErrorCallback( FeedbackListener feedbacklistener )
	{
		listener = feedbacklistener;
	}

	@Override
	public final void onError( String s )
	{
		listener.activity.loadingDialog.dismiss();
		listener.activity.getApplicationContext();
		UiHelper.showToast( s );
	}
}
