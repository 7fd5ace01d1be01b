// Stand-in for the ZBar camera QR scanner screen: no camera and no layout. It takes the code from
// its start intent's "code" extra, else from nextCodeForTest (used once): RESULT_OK with the code in
// the "result" extra (and the start extras kept), or RESULT_CANCELED and finish when it was handed
// no code, as when the user leaves the scanner.
// With a code it then does the scanner's app-side step after decoding (only the camera is stood
// in for): it sends the code to the app's ServiceApi.scanQrCode (with the slot's activityId/skuId
// when started for one, the last known location and the time) and opens MovementSignedActivity on
// the answer, or MovementSignedErrorActivity with the server's message, then finishes.
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.ScanQrCodeEntityWrapper;
import com.melnevik.gpoint.model.task.LocationService;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedActivity;
import com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedErrorActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScanActivity extends Activity {
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_RESULT = "result";
    /** Test hook: the code the next scanner screen "reads". */
    public static volatile String nextCodeForTest;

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
        BDLocation loc = LocationService.getInstance().getLastLocation();
        AppBootstrap.getInstance().getDataStore().scanQrCode(activityId, skuId, code,
                loc == null ? 0 : loc.getLongitude(), loc == null ? 0 : loc.getLatitude(),
                loc == null ? "" : loc.getCity(),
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
            MovementSignedActivity.launch(activity, activityId, skuId, wrapper);
            activity.finish();
        }

        @Override
        public void onError(String errorMessage) {
            MovementSignedErrorActivity.launch(activity, errorMessage);
            activity.finish();
        }
    }
}
