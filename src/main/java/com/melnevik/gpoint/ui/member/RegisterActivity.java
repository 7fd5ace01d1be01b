/*
 * Registers a new member from a phone number, an SMS verify code, a nickname and a password.
 * sendVerifyCode and register validate their inputs, show a loading dialog, and call the member
 * API with success and failure callbacks. updateCountdown relabels the get-code button once a
 * second through countdownHandler, measuring from codeSentTime, until 60 seconds have passed.
 * isFinishRegister records a completed registration. It survives recreation through the saved
 * state and decides whether a child result on request 0 is passed on as RESULT_OK.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.UiHelper;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

	private TextView cancelButton;
	private EditText phoneInput, verifyCodeInput, nicknameInput, passwordInput;
	Button getCodeButton;
	private Button registerButton;
	private RegisterClickListener clickHandler;
	LoadingDialog loadingDialog;
	/**
	 * Set to true by finishRegister and read in onActivityResult.
	 */
	boolean isFinishRegister;
	/**
	 * Holds the activity through a WeakReference, so a delayed message still waiting in the queue
	 * does not keep a finished activity reachable.
	 */
	MemberHandler countdownHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.register_activity);

		// Restores the flag after the activity is recreated. On a fresh start it stays false.
		if (savedInstanceState != null)
			isFinishRegister = savedInstanceState.getBoolean("IsFinishRegister");

		cancelButton = (TextView) findViewById(R.id.txt_cancel);
		phoneInput = (EditText) findViewById(R.id.register_input_phone);
		verifyCodeInput = (EditText) findViewById(R.id.register_input_verify_code);
		nicknameInput = (EditText) findViewById(R.id.register_input_nickname);
		passwordInput = (EditText) findViewById(R.id.register_input_password);
		getCodeButton = (Button) findViewById(R.id.register_get_code_btn);
		registerButton = (Button) findViewById(R.id.register_btn);

		clickHandler = new RegisterClickListener(new WeakReference<Activity>(this));

		getCodeButton.setOnClickListener(clickHandler);
		registerButton.setOnClickListener(clickHandler);
		cancelButton.setOnClickListener(new RegisterBackListener(this));

		countdownHandler = new MemberHandler(new WeakReference<Activity>(this));
	}

	protected final void sendVerifyCode() {
		String tel = phoneInput.getText().toString();
		// Only emptiness is checked before the code is requested.
		if (!TextUtils.isEmpty(tel)) {
			loadingDialog = LoadingDialog.show(this);
			AppBootstrap.getInstance().getMemberApi().sendVerifyCode(tel, new RegisterCodeSuccessCallback(this), new RegisterCodeFailCallback(this));
		} else {
			UiHelper.showShortToastResId(R.string.tips_no_tel);
		}
	}

	protected final void register() {
		String tel = phoneInput.getText().toString();
		// Fields are checked in this order: phone, code, nickname, empty password, then the
		// password rule. Only the first problem is reported, and no request is sent.
		if (TextUtils.isEmpty(tel)) {
			UiHelper.showShortToastResId(R.string.tips_no_tel);
		} else {
			String code = verifyCodeInput.getText().toString();
			if (TextUtils.isEmpty(code)) {
				UiHelper.showShortToastResId(R.string.tips_no_code);
			} else {
				String nickname = nicknameInput.getText().toString();
				if (TextUtils.isEmpty(nickname)) {
					UiHelper.showShortToastResId(R.string.tips_no_nickname);
				} else {
					String password = passwordInput.getText().toString();
					if (TextUtils.isEmpty(password)) {
						UiHelper.showShortToastResId(R.string.tips_no_password);
					} else if (UiHelper.isValidPassword(password)) {
						loadingDialog = LoadingDialog.show(this);
						AppBootstrap.getInstance().getMemberApi().register(tel, nickname, password, code, new RegisterSuccessCallback(this), new RegisterFailCallback(this), this);
					} else {
						UiHelper.showShortToastResId(R.string.tips_pd_6_12);
					}
				}
			}
		}
	}

	final void finishRegister() {
		isFinishRegister = true;
	}

	/**
	 * Milliseconds from System.currentTimeMillis at the moment the code was sent. The countdown is
	 * measured from this value.
	 */
	long codeSentTime;

	public final void updateCountdown() {
		// Integer division drops partial seconds. A code sent 12.5 s ago gives 60 - 12500 / 1000 =
		// 48. At 60 s or later the result is 0 or less.
		long seconds = 60 - (System.currentTimeMillis() - codeSentTime) / 1000;
		if (seconds > 0) {
			getCodeButton.setText(MessageFormat.format(getString(R.string.verify_phone_countdown), seconds));
			// Queues message 1 on countdownHandler one second later for the next tick. The chain
			// stops once the else branch is reached, because that branch posts nothing.
			countdownHandler.sendEmptyMessageDelayed(1, 1000);
		} else {
			getCodeButton.setText(R.string.label_get_code);
			// Restores the label and enables the button again, so a new code can be requested.
			getCodeButton.setEnabled(true);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("IsFinishRegister", isFinishRegister);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Any result on request 0 closes this screen, but RESULT_OK is set only if registration
		// finished.
		case 0:
			if (isFinishRegister)
				setResult(RESULT_OK);
			finish();
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Transition 1 is applied on close, while start uses transition 2.
		UiHelper.overrideTransition(this, 1);
	}

	public static void start(Activity context) {
		if (context != null) {
			Intent intent = new Intent(context, RegisterActivity.class);
			context.startActivityForResult(intent, 0);
			UiHelper.overrideTransition(context, 2);
		}
	}
}
