// Stand-in for the ZBar camera QR scanner screen: no camera and no layout. It takes the code from
// its start intent's "code" extra, else from nextCodeForTest (used once), and finishes at once:
// RESULT_OK with the code in the "result" extra (and the start extras kept), or RESULT_CANCELED
// when it was handed no code, as when the user leaves the scanner.
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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
        if (code == null) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putExtras(getIntent()).putExtra(EXTRA_RESULT, code));
        finish();
    }
}
