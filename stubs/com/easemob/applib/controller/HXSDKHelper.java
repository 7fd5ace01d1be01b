// Stand-in for the Easemob chat demo's SDK helper: one shared helper (a DemoHXSDKHelper) that says
// whether the chat user is logged in and hands out the new-message notifier.
package com.easemob.applib.controller;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHXSDKHelper;

public class HXSDKHelper {
    /** Would raise a system notification for a new message; the stand-in shows none. */
    public static class Notifier {
        public void onNewMsg(EMMessage message) {}
    }

    private static HXSDKHelper instance;
    private final Notifier notifier = new Notifier();

    public static synchronized HXSDKHelper getInstance() {
        if (instance == null) instance = new DemoHXSDKHelper();
        return instance;
    }

    public Notifier getNotifier() { return notifier; }

    public boolean isLogined() { return EMChatManager.getInstance().getCurrentUser() != null; }
}
