package com.melnevik.gpoint.ui;

import android.app.Activity;

import com.melnevik.gpoint.model.AppBootstrap;

import java.lang.ref.WeakReference;

/**
 * Base of the app's screens. While in front, the screen is the current activity on which a
 * request whose session has expired shows its notice.
 */
public class BaseActivity extends BaseFragmentActivity {

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the most recently resumed screen wins. The weak reference lets a
        // finished screen be collected.
        AppBootstrap.getInstance().setCurrentActivity(new WeakReference<Activity>(this));
    }
}
