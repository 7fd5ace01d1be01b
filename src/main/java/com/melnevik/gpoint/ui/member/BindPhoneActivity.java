/*
 * Shows the member's bound phone number and lets the user go on to change it. The commit button
 * opens ChangePhoneActivity with request code 1. When that returns RESULT_OK, this screen passes
 * RESULT_OK to whoever launched it through start and then closes.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.NavigationBar;
import com.melnevik.gpoint.util.UiHelper;

@SuppressWarnings("ALL")
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    private NavigationBar navBar;
    private Button commitButton;
    private TextView phoneText;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bind_phone_activity);

        /// 设置标题栏
        this.navBar          = (NavigationBar) this.findViewById(R.id.v_navbar);
        this.navBar.leftButton
                .setOnClickListener(new BindPhoneFinishListener(this));

        this.navBar.setTitle(R.string.mine_bind_phone);

        this.phoneText       = (TextView) this.findViewById(R.id.txt_phone);
        // TextUtils.isEmpty covers both null and "", so a member with no phone on record sees the
        // "未绑定" label instead of a blank field.
        final String phone   = AppState.getInstance().getMember().getPhone();
        if (TextUtils.isEmpty(phone)) {
            this.phoneText.setText("未绑定");
        } else {
            this.phoneText.setText(phone);
        }
        this.commitButton    = (Button) this.findViewById(R.id.btn_commit);
        this.commitButton.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish makes every close of this screen apply transition 1, while start
        // applies transition 2 when opening it.
        UiHelper.overrideTransition(this, 1);
    }

    @Override
    public void onClick(final View e) {
        switch (e.getId()) {
        case R.id.btn_commit:
            ChangePhoneActivity.start(this, 1);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for any other request code, or one that is not RESULT_OK, leaves this screen
        // open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            this.finish();
        }
    }

    public static void start(final Activity activity, final int requestCode) {
        // A null activity makes start do nothing.
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, BindPhoneActivity.class), requestCode);
            UiHelper.overrideTransition(activity, 2);
        }
    }
}
