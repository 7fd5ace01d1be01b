// Stand-in for the Easemob chat demo's helper: keeps the chat screens in the foreground and logs the
// signed-in member in to the chat.
package com.easemob.chatuidemo;

import android.app.Activity;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.Member;

import java.util.ArrayList;
import java.util.List;

public class DemoHXSDKHelper extends HXSDKHelper {
    private final List<Activity> activities = new ArrayList<>();

    public synchronized void pushActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(0, activity);
    }

    public synchronized void popActivity(Activity activity) { activities.remove(activity); }

    /** The chat log-in after signing in to the app, as the app's ui/im/LoginCallback makes it: the member's id and chat password. */
    public void login() {
        Member member = AppState.getInstance().getMember();
        EMChatManager.getInstance().login(member.getUserId() + "", member.getImPassword(), new EMCallBack() {
            public void onSuccess() {}
            public void onError(int code, String message) { EMLog.e("DemoHXSDKHelper", "chat login: " + message); }
            public void onProgress(int progress, String status) {}
        });
    }
}
