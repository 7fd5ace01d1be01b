// Stand-in for the Easemob chat demo's base activity: a plain FragmentActivity with the demo's
// back(View) button handler.
package com.easemob.chatuidemo.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public class BaseActivity extends FragmentActivity {
    public void back(View view) { finish(); }
}
