/*
 * Lets the member enter a new phone number, request an SMS verification code for it, and submit
 * the number with the code. Sending a code goes through the data store with a SendCodeCallback.
 * Submitting goes through the member API with a mode derived from the member's current mode.
 * updateCountdown rewrites the send-code button against codeSentTime and re-posts message 1 to
 * countdownHandler each second. An SMS content observer is created in onCreate and unregistered in
 * onDestroy.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.PhoneValidator;
import com.melnevik.gpoint.util.UiHelper;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

@SuppressWarnings("ALL")
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds epoch milliseconds and is compared with System.currentTimeMillis in updateCountdown.
     * At its default of 0 the elapsed time is huge, so the first update restores the button at
     * once.
     */
    long                    codeSentTime;
    Button                  sendCodeButton;
    EditText                codeEdit;
    MemberHandler           countdownHandler;
    LoadingDialog           loadingDialog;
    private ContentObserver smsObserver;
    private View            backButton;
    private Button          commitButton;
    private EditText        phoneEdit;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.change_phone_activity);

        /// 设置标题栏
        this.backButton  = this.findViewById(R.id.layout_back_btn);
        this.backButton.setOnClickListener(new ChangePhoneBackListener(this));

        this.phoneEdit = (EditText) this.findViewById(R.id.edt_new_phone);
        this.codeEdit   = (EditText) this.findViewById(R.id.edt_verify_phone_code);

        this.sendCodeButton  = (Button) this.findViewById(R.id.btn_verify_phone_code);

        this.commitButton    = (Button) this.findViewById(R.id.btn_commit);
        this.commitButton.setOnClickListener(this);
        this.sendCodeButton.setOnClickListener(this);

        // The handler holds only a weak reference, so a pending delayed message does not keep a
        // finished activity reachable.
        this.countdownHandler = new MemberHandler(new WeakReference<Activity>(this));
        this.smsObserver      = new SmsCodeObserver(this, new Handler());
    }

    // 注册短信变化监听
    public final void registerSmsObserver() {
        final ContentResolver contentResolver = this.getContentResolver();
        contentResolver.registerContentObserver(Uri.parse("content://sms/"), true, this.smsObserver);
    }

    // 取消监听
    public final void unregisterSmsObserver() {
        this.getContentResolver().unregisterContentObserver(this.smsObserver);
    }

    // 刷新倒计时
    public final void updateCountdown() {
        // Integer division floors the elapsed seconds: a code sent 12.7 s ago gives 12, so the
        // button shows 48. The method re-posts message 1 one second later until 60 s have passed,
        // then restores the get-code label and re-enables the button.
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
    public void finish() {
        super.finish();
        UiHelper.overrideTransition(this, 1);
    }

    @Override
    public void onClick(final View e) {
        switch (e.getId()) {
        case R.id.btn_verify_phone_code:
            final String phone = this.phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                this.getApplicationContext();
                UiHelper.showShortToastResId(R.string.tips_no_tel);
            } else {
                if (PhoneValidator.isValidPhone(phone)) {
                    this.loadingDialog = LoadingDialog.show(this);
                    AppBootstrap.getInstance().getDataStore().sendSmsCode(phone,
                            new SendCodeCallback(this), "ChangePhoneActivity");
                } else {
                    this.getApplicationContext();
                    UiHelper.showToastResId(R.string.tips_error_tel);
                }
            }
            break;

        case R.id.btn_commit:
            final String phone_=this.phoneEdit.getText().toString();
            final String code_=this.codeEdit.getText().toString();
            // Submit checks for an empty number, then an invalid number, then an empty code, and
            // stops at the first failure with a toast. Only after all three pass is the dialog
            // shown and changePhone called.
            if (TextUtils.isEmpty(phone_)) {
                this.getApplicationContext();
                UiHelper.showToast("手机号码不能为空");
            } else if (!PhoneValidator.isValidPhone(phone_)) {
                this.getApplicationContext();
                UiHelper.showToastResId(R.string.tips_error_tel);
            } else if (TextUtils.isEmpty(code_)) {
                this.getApplicationContext();
                UiHelper.showToast("验证码不能为空");
            } else {
                this.loadingDialog = LoadingDialog.show(this);
                final int mode;
                // Member mode 3 maps to change mode 1; every other mode maps to 0.
                switch (AppState.getInstance().getMember().getMode()) {
                case 3:
                    mode = 1;
                    break;

                default:mode = 0;
                    break;
                }
                AppBootstrap.getInstance().getMemberApi().changePhone(mode, phone_, code_,
                        new RebootCallback(this), new ChangePhoneErrorCallback(this));
            }
            break;

        default:
            break;
        }
    }

    public static void start(final Activity activity, final int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(
                    new Intent(activity, ChangePhoneActivity.class),
                    requestCode);
            UiHelper.overrideTransition(activity, 2);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK for request code 1 is passed on to this screen's caller and closes the
        // screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the content resolver from holding the
        // observer, and through it this activity, after destruction.
        this.unregisterSmsObserver();
        super.onDestroy();
    }
}
