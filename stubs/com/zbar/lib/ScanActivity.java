// Stand-in for the ZBar camera QR scanner screen: no camera and no layout. It takes the code from
// its start intent's "code" extra, else from nextCodeForTest (used once): RESULT_OK with the code in
// the "result" extra (and the start extras kept), or RESULT_CANCELED and finish when it was handed
// no code, as when the user leaves the scanner.
// With a code it then does the scanner's app-side step after decoding (only the camera is stood
// in for): it sends the code to the app's ServiceApi.scanQrCode (with the slot's activityId/skuId
// when started for one, and the time) and opens the app's MovementSignedActivity on the answer, or
// MovementSignedErrorActivity with the server's message (by name, with the extras their launch()
// methods put), then finishes.
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.ScanQrCodeEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScanActivity extends Activity {
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_RESULT = "result";
    /** Test hook: the code the next scanner screen "reads". */
    public static volatile String nextCodeForTest;
    static final String SIGNED = "com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedActivity";
    static final String SIGN_ERROR = "com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedErrorActivity";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(EXTRA_CODE);
        if (code == null) {
            code = nextCodeForTest;
            nextCodeForTest = null;
        }
        if (code == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtras(getIntent()).putExtra(EXTRA_RESULT, code));
        String activityId = getIntent().getStringExtra("activityId");
        String skuId = getIntent().getStringExtra("skuId");
        AppBootstrap.getInstance().getDataStore().scanQrCode(activityId, skuId, code, 0, 0, "",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()),
                new SignCallback(this, activityId, skuId));
    }

    static final class SignCallback extends ResponseCallback<ScanQrCodeEntityWrapper> {
        final Activity activity;
        final String activityId;
        final String skuId;

        SignCallback(Activity activity, String activityId, String skuId) {
            this.activity = activity;
            this.activityId = activityId;
            this.skuId = skuId;
        }

        @Override
        public void onSuccess(ScanQrCodeEntityWrapper wrapper) {
            activity.startActivity(new Intent().setClassName(activity, SIGNED).putExtra("activityId", activityId)
                    .putExtra("skuId", skuId).putExtra("scanQrCodeEntityWrapper", wrapper));
            activity.finish();
        }

        @Override
        public void onError(String errorMessage) {
            activity.startActivity(new Intent().setClassName(activity, SIGN_ERROR)
                    .putExtra("msg", errorMessage));
            activity.finish();
        }
    }
}
