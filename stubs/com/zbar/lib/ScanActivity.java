// Stand-in for the ZBar camera QR scanner screen: the camera is the device stood in for. The codes
// it "sees" come from the system property gpoint.scan ("CODE1,CODE2,..."): each time the screen
// comes to the front it takes the next code off that list; with none left it waits until the user
// goes back. Its plain layout has a back button and, when started for a slot ("activityId" and
// "skuId" extras), a 签到列表 button that opens the app's MovementSignedListActivity for the slot.
// For each code it does the scanner's app-side step after decoding: sets RESULT_OK with the code in
// the "result" extra (and the start extras kept), sends the code to the app's ServiceApi.scanQrCode
// (with the slot's activityId/skuId when started for one, and the time) and opens the app's
// MovementSignedActivity on the answer, or MovementSignedErrorActivity with the server's message;
// it stays open under them, so that closing them brings it back to the front.
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.ScanQrCodeEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedActivity;
import com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedErrorActivity;
import com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScanActivity extends Activity {
    public static final String SETTING = "gpoint.scan";
    public static final String EXTRA_RESULT = "result";
    private String activityId;
    private String skuId;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        activityId = getIntent().getStringExtra("activityId");
        skuId = getIntent().getStringExtra("skuId");
        findViewById(R.id.layout_back_btn).setOnClickListener(v -> finish());
        View list = findViewById(R.id.txt_signed_list);
        if (activityId != null) {
            list.setVisibility(View.VISIBLE);
            list.setOnClickListener(v -> MovementSignedListActivity.launch(this, activityId, skuId));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String code = nextCode();
        if (code == null) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtras(getIntent()).putExtra(EXTRA_RESULT, code));
        AppBootstrap.getInstance().getDataStore().scanQrCode(activityId, skuId, code, 0, 0, "",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()),
                new SignCallback(this, activityId, skuId));
    }

    /** The next code the camera sees: the first of gpoint.scan, taken off the list; null when none is left. */
    static synchronized String nextCode() {
        String codes = System.getProperty(SETTING, "").trim();
        if (codes.isEmpty()) {
            return null;
        }
        int comma = codes.indexOf(',');
        System.setProperty(SETTING, comma < 0 ? "" : codes.substring(comma + 1));
        String code = (comma < 0 ? codes : codes.substring(0, comma)).trim();
        return code.isEmpty() ? nextCode() : code;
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
        }

        @Override
        public void onError(String errorMessage) {
            MovementSignedErrorActivity.launch(activity, errorMessage);
        }
    }
}
