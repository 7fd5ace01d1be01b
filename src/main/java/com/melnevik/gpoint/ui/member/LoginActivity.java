/*
 * Hosts the login layout built by LoginLayoutHelper, attaches its login listener, and wires a back
 * button. The helper's SMS observer is unregistered when the activity is destroyed.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.util.UiHelper;

/**
 * 会员登录
 */
public class LoginActivity extends BaseActivity {

	private ViewGroup container;
	private View backButton;
	private LoginLayoutHelper loginView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login_activity);

		container = (ViewGroup) findViewById(R.id.layout_login);

		loginView = new LoginLayoutHelper(this);
		// Width and height of -1 mean MATCH_PARENT, so the login view fills the container.
		container.addView(loginView.getRootView(), -1, -1);

		loginView.setLoginListener(new LoginSuccessListener(this));

		backButton = findViewById(R.id.layout_back_btn);

		backButton.setOnClickListener(new LoginFinishClickListener(this));
	}

	@Override
	public void finish() {
		// Transition 5 is applied whenever this screen closes, pairing with transition 4 used in
		// start.
		super.finish();
		UiHelper.overrideTransition(this, 5);
	}

	public static void start(Activity context, int requestCode) {
		if (context != null) {
			Intent intent = new Intent(context, LoginActivity.class);
			context.startActivityForResult(intent, requestCode);
			UiHelper.overrideTransition(context, 4);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is PasswordLoginClickListener's: a password sign-in ends as a code sign-in does.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loginView.relogin();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs in onDestroy so the helper's SMS observer does not outlive this activity.
		loginView.unregisterSmsObserver();
	}
}
