/*
 * One click handler for the registration screen's back, get-code and register buttons, chosen by
 * view id. The activity is taken from the WeakReference once, when the listener is built.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.view.View;

import com.melnevik.gpoint.R;

import java.lang.ref.WeakReference;

final class RegisterClickListener implements View.OnClickListener {
    private Activity activity;

    public RegisterClickListener(WeakReference<Activity> activityRef) {
        activity = activityRef.get();
    }

    public final void onClick(View view) {
        // Each branch skips a null activity, which occurs if the reference was already cleared at
        // construction. Unknown ids fall to default and do nothing.
        switch (view.getId()) {
            case R.id.nav_left:
                if (activity != null) {
                    activity.finish();
                }
                break;
            // The get-code and register branches cast to RegisterActivity, so those ids must only
            // be handled for that screen; any other activity type throws ClassCastException.
            case R.id.register_get_code_btn:
                if (activity != null) {
                    ((RegisterActivity) activity).sendVerifyCode();
                }
                break;
            case R.id.register_btn:
                if (activity != null) {
                    ((RegisterActivity) activity).register();
                }
                break;
            default:
                break;
        }
    }
}
