/*
 * Handles navigation-bar events on the feedback screen: id 1 closes it, id 3 validates and
 * submits, and any other id does nothing. The submission goes through the session API, with
 * success and error callbacks that keep this listener so they can reach the activity.
 */
package com.melnevik.gpoint.ui.setting;

import android.text.TextUtils;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.NavigationListener;
import com.melnevik.gpoint.util.PhoneValidator;
import com.melnevik.gpoint.util.UiHelper;

final class FeedbackListener implements NavigationListener {
	
	final FeedbackActivity activity;

	FeedbackListener( FeedbackActivity feedbackactivity )
	{
		activity = feedbackactivity;
	}

	@Override
	public final void onNavigate( int navId )
	{
		switch ( navId )
		{
			default:
				return;

			case 1:
				activity.finish();
				return;

			case 3:
				// Only this case breaks out of the switch to reach the submit code below; every
				// other case returns.
				break;
		}
		// The checks run in order (empty contact, invalid contact, empty opinion), so only the
		// first failure is shown. For example, an empty contact with an empty opinion gives only
		// the no-phone tip.
		String s = activity.contactEdit.getText().toString();
		if ( TextUtils.isEmpty( s ) )
		{
			activity.getApplicationContext();
			UiHelper.showToastResId( R.string.tips_no_tel );
			return;
		}
		if ( !PhoneValidator.isValidPhone( s ) )
		{
			activity.getApplicationContext();
			UiHelper.showToastResId( R.string.tips_error_tel );
			return;
		}
		String s1 = activity.opinionEdit.getText().toString();
		if ( TextUtils.isEmpty( s1 ) )
		{
			activity.getApplicationContext();
			UiHelper.showToastResId( R.string.feedback_no_opinion );
			return;
		}
		// The dialog is stored on the activity before the request starts, so whichever callback
		// runs can dismiss it.
		activity.loadingDialog = LoadingDialog.show( activity );
		AppBootstrap.getInstance().getSessionApi().submitFeedback( s, s1, new FeedbackSuccessCallback( this ),
				new FeedbackErrorCallback( this ), "FeedbackActivity" );
	}
}
