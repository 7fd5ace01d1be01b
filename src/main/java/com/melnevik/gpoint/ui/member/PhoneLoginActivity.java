/*
 * Signs a member in with phone number and password, and also opens password recovery and
 * registration. onClick checks that both fields are filled and that the password passes
 * UiHelper.isValidPassword. Only then does it show a loading dialog and call the member API login
 * with success and failure callbacks. When a child started with request code 0 returns RESULT_OK,
 * this screen passes RESULT_OK to its own caller and closes.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.UiHelper;

/**
 * 会员登录
 */
public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {

	private TextView forgetPasswordButton, backButton, registerButton;
	private Button loginButton;
	private EditText phoneInput, passwordInput;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_login_activity);

		phoneInput = (EditText) findViewById(R.id.login_tel_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		forgetPasswordButton = (TextView) findViewById(R.id.forget_password_btn);
		loginButton = (Button) findViewById(R.id.login_btn);

		forgetPasswordButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		backButton = (TextView) findViewById(R.id.txt_back);
		backButton.setOnClickListener(new PhoneLoginBackListener(this));

		registerButton = (TextView) findViewById(R.id.txt_register_phone);
		registerButton.setOnClickListener(new RegisterOpenListener(this));
	}

	@Override
	public void finish() {
		super.finish();
		// Transition 5 on close mirrors transition 4 used by start.
		UiHelper.overrideTransition(this, 5);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_password_btn:
			ForgetPasswordActivity.start(this);
			break;
		case R.id.login_btn:
			// Checks run in this order: empty phone, empty password, then the password rule. The
			// first failure shows its toast and leaves the switch with break, so no request is
			// sent.
			String account = phoneInput.getText().toString();
			if (TextUtils.isEmpty(account)) {
				UiHelper.showToastResId(R.string.tips_no_tel);
				break;
			}
			String password = passwordInput.getText().toString();
			if (TextUtils.isEmpty(password)) {
				UiHelper.showToastResId(R.string.tips_no_password);
				break;
			}
			if (UiHelper.isValidPassword(password)) {
				// The dialog is kept in a package-visible field, where the login callbacks, which
				// receive this activity, can reach it.
				loadingDialog = LoadingDialog.show(this);
				AppBootstrap.getInstance().getMemberApi().login(account, password, new PhoneLoginSuccessCallback(this), new PhoneLoginFailCallback(this), this);
			} else {
				UiHelper.showShortToastResId(R.string.tips_pd_6_12);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// A child result on request 0 that is not RESULT_OK keeps this screen open.
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		}
	}

	public static void start(Activity context, int requestCode) {
		if (context != null) {
			context.startActivityForResult(new Intent(context, PhoneLoginActivity.class), requestCode);
			UiHelper.overrideTransition(context, 4);
		}
	}
}
