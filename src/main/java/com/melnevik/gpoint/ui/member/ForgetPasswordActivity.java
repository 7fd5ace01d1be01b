/*
 * Resets a password by SMS: the user requests a verification code for a phone number, then submits
 * the number, the code and a new password. Both requests go through the member API with a loading
 * dialog shown first. Each request has its own success and error callback objects, which receive
 * this activity. updateCountdown rewrites the send-code button once per second through
 * countdownHandler until 60 seconds after codeSentTime.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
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
import com.melnevik.gpoint.util.PhoneValidator;
import com.melnevik.gpoint.util.UiHelper;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

@SuppressWarnings("FieldCanBeLocal")
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener{

    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText newPasswordEdit;
    private Button resetButton;
    Button           sendCodeButton;
    /**
     * Holds epoch milliseconds and is compared with System.currentTimeMillis. At its default of 0
     * the first updateCountdown call sees a huge elapsed time and restores the button at once.
     */
    long                codeSentTime;
    LoadingDialog       loadingDialog;
    MemberHandler       countdownHandler;

    private View backButton;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.forget_password_activity);

        //标题栏
        this.backButton  = this.findViewById(R.id.layout_back_btn);
        this.phoneEdit    = (EditText) this.findViewById(R.id.edt_tel);
        this.codeEdit     = (EditText) this.findViewById(R.id.edt_verify_phone_code);
        this.newPasswordEdit = (EditText) this.findViewById(R.id.edt_new_password);
        this.sendCodeButton  = (Button) this.findViewById(R.id.btn_verify_phone_code);
        this.resetButton  = (Button) this.findViewById(R.id.btn_reset_password);

        this.backButton.setOnClickListener(new ForgetPasswordBackListener(this));
        this.sendCodeButton.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);

        // The handler holds only a weak reference, so a pending delayed message does not keep this
        // activity reachable.
        this.countdownHandler = new MemberHandler(new WeakReference<Activity>(this));
    }



    // 刷新倒计时
    public final void updateCountdown() {
        // If 59.2 s have elapsed, this floors to 59 and the button shows 1, and message 1 is
        // posted again a second later. At 60 s or more the get-code label returns and the button
        // is enabled again.
        final long timePast = (System.currentTimeMillis() - this.codeSentTime) / 1000;
        final long countdown = 60 - timePast;
        if (countdown > 0) {
            this.sendCodeButton.setText(MessageFormat.format(
                    this.getString(R.string.verify_phone_countdown), countdown));
            this.countdownHandler.sendEmptyMessageDelayed(1, 1000L);
        } else {
            this.sendCodeButton.setText(R.string.label_get_code);
            this.sendCodeButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(final View e) {
        switch (e.getId()) {
        // A click from a view with id nav_left closes the screen; the layout's back button uses
        // its own ForgetPasswordBackListener instead.
        case R.id.nav_left:
            this.finish();
            break;

        case R.id.btn_verify_phone_code:
            final String phone = this.phoneEdit.getText().toString();
            // An empty number shows tips_no_tel and an invalid one shows tips_error_tel. Only a
            // valid number shows the dialog and calls sendVerifyCode.
            if (TextUtils.isEmpty(phone)) {
                this.getApplicationContext();
                UiHelper.showShortToastResId(R.string.tips_no_tel);
            } else {
                if (PhoneValidator.isValidPhone(phone)) {
                    this.loadingDialog = LoadingDialog.show(this);
                    AppBootstrap.getInstance().getMemberApi().sendVerifyCode(phone,
                            new ForgetSendCodeCallback(this), new ForgetErrorCallback(this));
                } else {
                    this.getApplicationContext();
                    UiHelper.showToastResId(R.string.tips_error_tel);
                }
            }
            break;

        case R.id.btn_reset_password:
            final String telNum = this.phoneEdit.getText().toString();
            final String code = this.codeEdit.getText().toString();
            final String password = this.newPasswordEdit.getText().toString();
            // The checks stop at the first failure, in this order: empty number, invalid number,
            // empty code, empty password, then a password rejected by UiHelper.isValidPassword
            // (tips_pd_6_12). The new password is entered only once; this layout has no
            // confirmation field.
            if (TextUtils.isEmpty(telNum)) {
                this.getApplicationContext();
                UiHelper.showToastResId(R.string.tips_no_tel);
            } else if (!PhoneValidator.isValidPhone(telNum)) {
                this.getApplicationContext();
                UiHelper.showToastResId(R.string.tips_error_tel);
            }else if (TextUtils.isEmpty(code)){
                this.getApplicationContext();
                UiHelper.showToast("验证码不能为空");
            } else if (TextUtils.isEmpty(password)) {
                this.getApplicationContext();
                UiHelper.showToast("密码不能为空");
            } else if (!UiHelper.isValidPassword(password)) {
                this.getApplicationContext();
                UiHelper.showShortToastResId(R.string.tips_pd_6_12);
            } else {
                this.loadingDialog = LoadingDialog.show(this);
                // resetPassword takes the number, then the password, then the code, which differs
                // from the order in which the fields are read above.
                AppBootstrap.getInstance().getMemberApi().resetPassword(telNum, password, code,
                        new ForgetPasswordSuccessListener(this), new ForgetPasswordErrorListener(this));
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        UiHelper.overrideTransition(this, 1);
    }

    public static void start(final Context context) {
        // Uses plain startActivity, so no result comes back; a null context does nothing.
        if (context != null) {
            context.startActivity(new Intent(context, ForgetPasswordActivity.class));
            UiHelper.overrideTransition(context, 2);
        }
    }

}
