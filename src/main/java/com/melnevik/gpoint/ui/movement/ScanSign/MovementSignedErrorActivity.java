/*
 * Shows a sign-in error message passed by launch in the "msg" extra, with an OK button that closes
 * the screen and a call button that dials the service line. Both launch and finish apply
 * transition style 3.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.util.UiHelper;

public class MovementSignedErrorActivity extends BaseActivity {

    private TextView callText;
    private String message;
    private TextView msgText;
    private TextView okText;

    public static void launch(Context context, String msg) {

        // With a null context nothing is started.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, MovementSignedErrorActivity.class);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
        UiHelper.overrideTransition(context, 3);
    }

    public void finish() {
        super.finish();
        UiHelper.overrideTransition(this, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message is read before setContentView, and the text views are filled only after the
        // layout is inflated below.
        message = getIntent().getStringExtra("msg");
        setContentView(R.layout.activity_signed_error);
        callText = (TextView) findViewById(R.id.txt_call);
        okText = (TextView) findViewById(R.id.txt_ok);
        msgText = (TextView) findViewById(R.id.txt_msg);
        UiHelper.setTextOrEmpty(message, msgText);
        // Both listeners hold this activity, so the OK button goes through its finish override
        // with the exit transition.
        okText.setOnClickListener(new ErrorFinishClickListener(this));
        callText.setOnClickListener(new CallServiceClickListener(this));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when a request with code 10 returns RESULT_OK.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
