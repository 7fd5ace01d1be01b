/*
 * Collects the old password, a new password and its confirmation, checks them locally, then sends
 * them to the member API with a loading dialog shown. Success and failure go to two callback
 * objects built with this activity. loadingDialog holds the dialog that was shown.
 */
package com.melnevik.gpoint.ui.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.NavigationBar;
import com.melnevik.gpoint.util.UiHelper;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener{
	
	private NavigationBar navBar;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText verifyPasswordEdit;
	private Button commitButton;
	/**
	 * Assigned only when a change request is sent; it holds the dialog shown while changePassword
	 * runs.
	 */
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.change_password_activity);

		this.navBar = (NavigationBar) this.findViewById(R.id.v_navbar);
		this.navBar.leftButton.setOnClickListener(new ChangePasswordBackListener(this));

		this.navBar.setTitle("重置密码");

		this.oldPasswordEdit = (EditText) this.findViewById(R.id.edt_old_password);
		this.newPasswordEdit = (EditText) this.findViewById(R.id.edt_new_password);
		this.verifyPasswordEdit = (EditText) this.findViewById(R.id.edt_verify_password);
		this.commitButton = (Button) this.findViewById(R.id.btn_commit);
		this.commitButton.setOnClickListener(this);

	}

	@Override
	public void finish() {
		super.finish();
		UiHelper.overrideTransition(this, 1);
	}

	@Override
	public void onClick(final View e) {
		switch (e.getId()) {
			case R.id.btn_commit:
				final String oldPwd = this.oldPasswordEdit.getText().toString();
				final String newPwd = this.newPasswordEdit.getText().toString();
				final String verifyPwd = this.verifyPasswordEdit.getText().toString();
				// The checks run in a fixed order and stop at the first failure, each showing one
				// toast. They test for an empty old password, an empty new password and an empty
				// confirmation. Then, if either new value fails UiHelper.isValidPassword, the
				// tips_pd_6_12 message is shown.
				if (TextUtils.isEmpty(oldPwd)) {
					this.getApplicationContext();
					UiHelper.showToast("原密码不能为空");
				} else if (TextUtils.isEmpty(newPwd)) {
					this.getApplicationContext();
					UiHelper.showToast("新密码不能为空");
				} else if (TextUtils.isEmpty(verifyPwd)) {
					this.getApplicationContext();
					UiHelper.showToast("新密码不能为空");
				}else if (!UiHelper.isValidPassword(newPwd) || !UiHelper.isValidPassword(verifyPwd)){
					this.getApplicationContext();
					UiHelper.showShortToastResId(R.string.tips_pd_6_12);
				}
				else {
					// No equality check between the new password and its confirmation is made
					// here; both are passed to changePassword as typed.
					this.loadingDialog = LoadingDialog.show(this);
					AppBootstrap.getInstance().getMemberApi().changePassword(oldPwd, newPwd, verifyPwd,
							new ChangePasswordSuccessCallback(this), new ChangePasswordErrorCallback(this));
				}
				break;

			default:
				break;
		}

	}

	/**
	 * Uses plain startActivity, so no result comes back. A null context does nothing, and
	 * transition 2 is applied after launch.
	 */
	public static void start(final Context context) {
		if (context != null) {
			context.startActivity(new Intent(context, ChangePasswordActivity.class));
			UiHelper.overrideTransition(context, 2);
		}
	}
}
