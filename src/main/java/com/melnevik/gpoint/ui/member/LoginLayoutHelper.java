/*
 * Builds and runs an SMS-code login form that a host activity embeds through getRootView. The
 * constructor inflates the layout, hands this helper to each click listener, and prefills the
 * phone field from the cache. submit requests a verification code, and startCountdown disables the
 * get-code button and posts a countdown task to the main handler. login sends the phone, the code
 * and the channel id to the data store. The host must pair registerSmsObserver with
 * unregisterSmsObserver, and relogin broadcasts a relogin action and then notifies the optional
 * listener.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;
import com.melnevik.gpoint.cache.DataCache;

public final class LoginLayoutHelper {

    Activity activity;
    /**
     * Starts as true; fillSavedPhone forces it to false just before it clicks the agree text.
     */
    boolean agreed = true;
    /**
     * Replaced each time submit or login shows a dialog; nothing in this class dismisses it.
     */
    LoadingDialog loadingDialog;

    EditText phoneEdit;
    EditText codeEdit;
    TextView getCodeText;
    private TextView protocolText;
    TextView agreeText;
    private TextView okText;
    private ImageView settingImage;
    private View rootView;
    private View scrollView;
    private RefreshCallback loginListener;
    /**
     * Remaining countdown value, reset to 60 by startCountdown before the task is posted; the task
     * is given this helper and so can read it.
     */
    int countdown = 60;

    /**
     * Created once, so every startCountdown posts this same runnable instance.
     */
    Runnable countdownTask = new CountdownTask(this);

    /**
     * Requests an SMS code for the phone number as typed, without trimming. An empty field only
     * shows the no-phone tip and sends nothing.
     */
    void submit() {
        String tel = phoneEdit.getText().toString();
        if (!TextUtils.isEmpty(tel)) {
            // The get-code button is disabled before the request so it cannot be pressed again
            // while waiting; both callbacks receive this helper.
            getCodeText.setEnabled(false);
            loadingDialog = LoadingDialog.show(activity);
            AppBootstrap.getInstance().getMemberApi().sendVerifyCode(
                    tel,
                    new SendCodeSuccessCallback(this),
                    new SendCodeFailCallback(this));
        } else {
            activity.getApplicationContext();
            UiHelper.showToastResId(R.string.tips_no_tel);
        }
    }

    /**
     * Restarts from 60 on every call; the first run of the task happens on the main thread once
     * its handler reaches it.
     */
    void startCountdown() {
        getCodeText.setEnabled(false);
        countdown = 60;
        AppBootstrap.getInstance().getMainHandler().post(countdownTask);
    }

    public LoginLayoutHelper(Activity activity) {
        this.activity = activity;
        // Inflated with no parent, so the caller has to add getRootView to its own view hierarchy.
        rootView = View.inflate(this.activity, R.layout.view_login, null);
        phoneEdit = (EditText) rootView.findViewById(R.id.edt_phone);
        codeEdit = (EditText) rootView.findViewById(R.id.edt_code);
        getCodeText = (TextView) rootView.findViewById(R.id.txt_getCode);
        protocolText = (TextView) rootView.findViewById(R.id.txt_protocol);
        agreeText = (TextView) rootView.findViewById(R.id.txt_agree);
        okText = (TextView) rootView.findViewById(R.id.txt_ok);
        settingImage = (ImageView) rootView.findViewById(R.id.iv_setting);
        scrollView = rootView.findViewById(R.id.scrollview);

        // Focus goes to the agree text rather than an input field, so no edit box holds focus when
        // the form first appears.
        agreeText.setFocusable(true);
        agreeText.setFocusableInTouchMode(true);
        agreeText.requestFocus();

        getCodeText.setOnClickListener(new SubmitClickListener(this));
        protocolText.setOnClickListener(new AgreementClickListener(this));
        agreeText.setOnClickListener(new AgreeCheckListener(this));
        okText.setOnClickListener(new LoginClickListener(this));
        settingImage.setOnClickListener(new SettingClickListener(this));
        rootView.findViewById(R.id.txt_password_login).setOnClickListener(new PasswordLoginClickListener(this));

        // Uses the last cached login name, or an empty string when none is cached.
        phoneEdit.setText(DataCache.getInstance().getValueOrDefault(
                "key_login_user_name", ""));

        scrollView.setOnTouchListener(new TouchHideKeyboardListener(this));

        // new Handler() binds to the looper of the thread running the constructor; the observer
        // receives nothing until registerSmsObserver is called.
        smsObserver = new SmsContentObserver(this, new Handler());
    }

    private ContentObserver smsObserver;

    public final void registerSmsObserver() {
        activity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
    }

    public final void unregisterSmsObserver() {
        activity.getContentResolver().unregisterContentObserver(smsObserver);
    }

    /**
     * Resets the form: the phone comes from the cache and the code is cleared. agreed is set to
     * false before the programmatic click, so the agree listener always starts from the unagreed
     * state.
     */
    public final void fillSavedPhone() {
        phoneEdit.setText(DataCache.getInstance().getValueOrDefault(
                "key_login_user_name", ""));
        codeEdit.setText("");
        agreed = false;
        agreeText.performClick();
    }

    public final View getRootView() {
        return rootView;
    }

    public final void setLoginListener(RefreshCallback loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Hides the keyboard and sends the relogin broadcast to any registered receivers. It then
     * calls the listener if one was set; with no listener, only the broadcast happens.
     */
    public final void relogin() {
        CommonUtils.hideKeyboard(activity, codeEdit);
        Intent intent = new Intent();
        intent.setAction("com.melnevik.gpoint.action.broadcast.relogin");
        activity.sendBroadcast(intent);
        if (loginListener != null) {
            loginListener.refresh();
        }
    }

    /**
     * Validates in order: an empty phone gives the no-phone tip, and an empty trimmed code gives
     * an enter-code toast. The loading dialog is shown and the request sent only when both are
     * present.
     */
    final void login() {
        // Moving focus to the agree text takes it away from both edit fields before the values are
        // read.
        agreeText.setFocusable(true);
        agreeText.setFocusableInTouchMode(true);
        agreeText.requestFocus();
        String tel = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            activity.getApplicationContext();
            UiHelper.showToastResId(R.string.tips_no_tel);
        } else {
            // Only the code is trimmed; the phone is sent exactly as typed.
            String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                activity.getApplicationContext();
                UiHelper.showToast("请输入验证码");
            } else {
                loadingDialog = LoadingDialog.show(activity);
                String channelId = AppState.getInstance().getChannelId();
                // LoginCallback is also given the phone number. The last argument is the tag
                // string, following the same pattern UserInfoActivity uses with its own class
                // name.
                AppBootstrap.getInstance().getDataStore().login(
                        tel,
                        code,
                        channelId,
                        new LoginCallback(this, tel),
                        "LoginLayoutHelper");
            }
        }
    }
}
