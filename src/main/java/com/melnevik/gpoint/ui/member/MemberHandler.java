/*
 * Main-thread Handler that forwards countdown message 1 to the registration-type screen it was
 * built for. The activity is taken from the WeakReference once, in the constructor, and kept in a
 * field. Messages with any other what value are ignored.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class MemberHandler extends Handler {

    private Activity activity;

    public MemberHandler(WeakReference<Activity> activityWeakReference) {
        activity = activityWeakReference.get();
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // If the reference was already cleared at construction, message 1 does nothing.
                if (activity != null) {
                    // Dispatch goes by runtime type: RegisterActivity, ForgetPasswordActivity and
                    // ChangePhoneActivity each provide updateCountdown, and any other activity
                    // type drops the message.
                    if (activity instanceof RegisterActivity) {
                        ((RegisterActivity) activity).updateCountdown();
                    } else if (activity instanceof ForgetPasswordActivity) {
                        ((ForgetPasswordActivity) activity).updateCountdown();
                    } else if (activity instanceof ChangePhoneActivity) {
                        ((ChangePhoneActivity) activity).updateCountdown();
                    }

                }
                break;
        }
    }
}
