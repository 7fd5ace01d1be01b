/*
 * Builds the settings screen and wires each row to its own listener class, which holds this
 * activity and calls back into it. On opening, it shows the image cache size and hides the account
 * rows when no member is logged in. Results from launched screens come back through
 * onActivityResult, which records a personal-info change in resultChanged and refreshes the phone
 * text. finish turns resultChanged into the result for the caller that used start().
 */
package com.melnevik.gpoint.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.task.DefaultFileDao;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.util.UiHelper;

import java.io.File;

/**
 * Settings screen; reports RESULT_OK to its caller when the personal info screen reported a
 * change.
 */
public class SettingActivity extends BaseActivity
{
	private TextView userText;
	private TextView passwordText;
	private TextView bindPhoneText;
	private TextView phoneText;
	/**
	 * Package-private because ClearCacheListener resets it after clearing the cache.
	 */
	TextView cacheText;
	private TextView aboutText;
	private TextView reviewText;
	private TextView logoutText;
	private TextView callText;
	private ViewGroup deleteCacheLayout;
	private ViewGroup phoneLayout;
	private View backButton;
	/**
	 * Set only in onActivityResult for request 3 with RESULT_OK, and read only in finish.
	 */
	private boolean resultChanged = false;
	/**
	 * Attached to the feedback row in onCreate.
	 */
	View.OnClickListener clickListener = new FeedbackEntryListener( this );

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_setting );
		this.userText = ( (TextView) findViewById( R.id.txt_user ) );
		this.passwordText = ( (TextView) findViewById( R.id.txt_change_password ) );
		this.bindPhoneText = ( (TextView) findViewById( R.id.txt_bind_phone ) );
		this.phoneText = ( (TextView) findViewById( R.id.txt_phone ) );
		this.cacheText = ( (TextView) findViewById( R.id.txt_cache_count ) );
		this.aboutText = ( (TextView) findViewById( R.id.txt_about ) );
		this.reviewText = ( (TextView) findViewById( R.id.txt_review ) );
		this.logoutText = ( (TextView) findViewById( R.id.txt_logout ) );
		this.callText = ( (TextView) findViewById( R.id.txt_call ) );
		this.backButton = findViewById( R.id.layout_back_btn );
		this.deleteCacheLayout = ( (ViewGroup) findViewById( R.id.layout_delete_cache ) );
		this.phoneLayout = ( (ViewGroup) findViewById( R.id.layout_phone ) );
		// The listeners are attached only after every view is looked up, since each
		// setOnClickListener call needs a non-null view from the inflated layout.
		this.backButton.setOnClickListener( new SettingBackListener( this ) );
		this.userText.setOnClickListener( new PersonalInfoListener( this ) );
		this.passwordText.setOnClickListener( new ChangePasswordListener( this ) );
		this.bindPhoneText.setOnClickListener( new BindPhoneListener( this ) );
		this.phoneLayout.setOnClickListener( new ChangePhoneListener( this ) );
		this.aboutText.setOnClickListener( new AboutListener( this ) );
		this.reviewText.setOnClickListener( new MarketListener( this ) );
		this.logoutText.setOnClickListener( new LogoutListener( this ) );
		this.deleteCacheLayout.setOnClickListener( new ClearCacheListener( this ) );
		this.callText.setOnClickListener( new CallListener( this ) );
		// The feedback row is looked up inline and uses the shared clickListener field instead of
		// a new instance.
		findViewById( R.id.setting_feedback ).setOnClickListener( clickListener );
		// For example, if getCacheDir() yields /data/app, the measured directory is
		// /data/app/cache/images, and the string getFileKey returns for it becomes the cache
		// label.
		String str = new DefaultFileDao( this ).getCacheDir() + "/cache/images";
		this.cacheText.setText( AppBootstrap.getInstance().getCache().getFileKey( new File( str ) ) );
		// The phone row stays hidden in both branches; only logout and user entries depend on
		// login state, as do the change password and bind phone rows.
		if ( AppState.getInstance().isLoggedIn() )
		{
			this.logoutText.setVisibility( View.VISIBLE );
			this.userText.setVisibility( View.VISIBLE );
			this.passwordText.setVisibility( View.VISIBLE );
			this.bindPhoneText.setVisibility( View.VISIBLE );
			this.phoneLayout.setVisibility( View.GONE );
		}
		else
		{
			this.logoutText.setVisibility( View.GONE );
			this.userText.setVisibility( View.GONE );
			this.passwordText.setVisibility( View.GONE );
			this.bindPhoneText.setVisibility( View.GONE );
			this.phoneLayout.setVisibility( View.GONE );
		}
	}

	public static void start( Activity activity )
	{
		if ( activity != null )
		{
			// Request code 0 lets the calling activity match the result that finish sets when
			// resultChanged is true.
			activity.startActivityForResult(
					new Intent( activity, SettingActivity.class ), 0 );
			UiHelper.overrideTransition( activity, 2 );
		}
	}

	@Override
	public void finish()
	{
		// -1 is the value of RESULT_OK. setResult must run before super.finish for the caller to
		// receive it; otherwise the caller gets the default cancelled result.
		if ( this.resultChanged )
			setResult( -1 );
		super.finish();
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode,
			Intent data )
	{
		// Request 3 is PersonalInfoListener's code; request 2 is ChangePhoneListener's and BindPhoneListener's.
		if ( ( requestCode == 3 ) && ( resultCode == RESULT_OK ) )
			this.resultChanged = true;
		// Refreshes the phone label from the credential's member only while logged in; with no
		// login, the label is left as it is.
		if ( ( requestCode == 2 ) && ( resultCode == RESULT_OK ) )
		{
			if ( this.phoneText == null )
				return;
			if ( AppState.getInstance().isLoggedIn() )
			{
				this.phoneText.setText(AppState.getInstance().getCredential().getMember().getPhone());
			}
		}
		super.onActivityResult( requestCode, resultCode, data );
	}
}
