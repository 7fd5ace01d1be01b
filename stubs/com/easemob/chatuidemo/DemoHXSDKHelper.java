// Stand-in for the Easemob chat demo's helper: keeps the chat screens in the foreground.
package com.easemob.chatuidemo;

import android.app.Activity;

import com.easemob.applib.controller.HXSDKHelper;

import java.util.ArrayList;
import java.util.List;

public class DemoHXSDKHelper extends HXSDKHelper {
    private final List<Activity> activities = new ArrayList<>();

    public synchronized void pushActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(0, activity);
    }

    public synchronized void popActivity(Activity activity) { activities.remove(activity); }

    /**
     * Nothing to do here: the chat login is EMChatManager.login with the member's id, which the
     * app makes when it needs the chat (its ChatLoginHelper).
     */
    public void login() {}
}
