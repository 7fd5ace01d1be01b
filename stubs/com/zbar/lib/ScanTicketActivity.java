// Stand-in for the ZBar camera QR scanner used to sign guests in: the ScanActivity stand-in, started
// for a result with the movement's "activityId" and "skuId" extras (returned with the code).
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;

public class ScanTicketActivity extends ScanActivity {
    public static void start(Activity activity, String activityId, String skuId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ScanTicketActivity.class)
                .putExtra("activityId", activityId).putExtra("skuId", skuId), requestCode);
    }
}
